package app.bind;

import app.bind.core.ValueFunction;

/**
 * Builds the value through AcsInfo.from. No null or type check is made here.
 */
final class AccountRequestMessageTypeConverter implements ValueFunction<Object, Object> {

	@Override
	public Object apply(Object ruleData) {
		
		return AcsInfo.from(ruleData);
		
	}

}
