package app.bind;

import app.bind.core.ValueFunction;

/**
 * Builds the value through ErrorCode.fromValue. No null or type check is made here.
 */
final class ErrorMessageErrorCodeConverter implements ValueFunction<Object, Object> {

	@Override
	public Object apply(Object ruleData) {
		
		return ErrorCode.fromValue(ruleData);
		
	}

	
}
