package app.bind;

import app.bind.core.ValueFunction;

/**
 * Builds the value through AcsInfo.fromValue. No null or type check is made here.
 */
final class AccountRequestMessageTypeConverter implements ValueFunction<Object, Object> {

	@Override
	public Object apply(Object ruleData) {
		
		return AcsInfo.fromValue(ruleData);
		
	}

}
