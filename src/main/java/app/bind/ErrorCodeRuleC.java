package app.bind;

import app.bind.core.Mapper;
import app.bind.core.ValueWrapper;

/**
 * Coerces any input to String through ValueWrapper.coerce, the same as the other String
 * converters.
 */
final class ErrorCodeRuleC implements Mapper<Object, Object> {

	@Override
	public Object apply(final Object input) {
		return ValueWrapper.coerce(String.class, input);
	}

}
