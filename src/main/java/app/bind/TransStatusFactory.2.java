package app.bind;

import app.bind.core.Mapper;

final class TransStatusFactory implements Mapper<Object, Object> {

	@Override
	public Object apply(final Object input) {
		// Null input gives null. An unknown code gives a new, unregistered TransStatus.
		return TransStatus.fromCode(input);
	}

}
