package app.bind;

import app.bind.core.ValueMapper;
import app.bind.core.ValueWrapper;

/**
 * The result of the String conversion is returned as is. No extra null handling is done here.
 */
final class DsEndVersionRuleThree implements ValueMapper<Object, Object> {

	@Override
	public Object apply(Object ruleData) {
		
		return ValueWrapper.convert(String.class, ruleData);
		
	}

}
