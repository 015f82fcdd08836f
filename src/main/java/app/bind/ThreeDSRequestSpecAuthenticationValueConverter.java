/*
 * Wraps each raw value in a new MapValue through its setValue, so each call returns a fresh
 * holder.
 */
package app.bind;

import app.bind.core.ValueFunction;

final class ThreeDSRequestSpecAuthenticationValueConverter implements ValueFunction<Object, Object>  {
	
	@Override
	public Object apply(Object ruleData) {
		
		MapValue mapValue = new MapValue();
		
		mapValue.setValue(ruleData);
        
        return mapValue;
		
	}
	
}
