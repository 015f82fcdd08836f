/*
 * Returns a new ErrorMessage on every call and never reads its input.
 */
package app.bind;

import app.bind.core.ValueFunction;

final class CallbackRecordErrorMessageConverter implements ValueFunction<Object, Object> {

	@Override
	public Object apply(Object ruleData) {
		
		return new ErrorMessage();
		
	}

	
}
