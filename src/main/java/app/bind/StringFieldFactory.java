package app.bind;

import app.bind.core.Mapper;

final class StringFieldFactory implements Mapper<Object, Object> {

	@Override
	public Object apply(final Object input) {
		// Always returns a new StringField, even when the input is null.
		final StringField stringField = new StringField();
		stringField.setValue(input);
		return stringField;
	}

}
