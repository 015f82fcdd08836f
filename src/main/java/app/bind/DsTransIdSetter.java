package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.schema.rules.RuleSet.ValidationResult;

final class DsTransIdSetter implements RuleApplier<FieldRule, Object, ValidationResult> {

	@Override
	public ValidationResult apply(final FieldRule host, final Object value) {
		// Gives NOT_APPLICABLE for hosts other than ErrorMessage. Gives FAILURE, with the host
		// left unchanged, when the value cannot be coerced to a StringField.
		ValidationResult result = ValidationResult.NOT_APPLICABLE;
		if (host instanceof ErrorMessage) {
			result = ValidationResult.FAILURE;
			final StringField  stringField = ValueWrapper.coerce(StringField.class, value);
			if (stringField != null) {
				((ErrorMessage) host).setDsTransID(stringField);
				result = ValidationResult.SUCCESS;
			}
		}
		return result;
	}

}
