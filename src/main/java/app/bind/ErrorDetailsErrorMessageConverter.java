package app.bind;

import app.bind.core.ValueFunction;
import app.bind.core.ValueWrapper;

/**
 * Coerces any input to String through ValueWrapper.castOrNull, the same as the other String
 * converters.
 */
final class ErrorDetailsErrorMessageConverter implements ValueFunction<Object, Object> {

	@Override
	public Object apply(final Object input) {
		return ValueWrapper.castOrNull(String.class, input);
	}

}
