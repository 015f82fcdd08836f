package app.bind;

import app.bind.core.ValueMapper;

/**
 * Builds the value through AcsInfo.from. No null or type check is made here.
 */
final class AcsInfoFactory implements ValueMapper<Object, Object> {

	@Override
	public Object apply(Object ruleData) {
		
		return AcsInfo.from(ruleData);
		
	}

}
