package app.bind;

import app.bind.core.ValueMapper;

/**
 * Ignores its input and returns a new ErrorMessage on every call.
 */
final class ResultFactory implements ValueMapper<Object, Object> {

	@Override
	public Object apply(Object ruleData) {
		
		return new ErrorMessage();
		
	}

	
}
