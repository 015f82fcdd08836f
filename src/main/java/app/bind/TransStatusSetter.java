package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.schema.rules.RuleSet.ValidationResult;

final class TransStatusSetter implements RuleApplier<FieldRule, Object, ValidationResult> {

	@Override
	public ValidationResult apply(final FieldRule host, final Object value) {
		// Gives NOT_APPLICABLE for hosts other than AccountRequest. Gives FAILURE, with the host
		// left unchanged, when the value cannot be coerced to a TransStatus.
		ValidationResult result = ValidationResult.NOT_APPLICABLE;
		if (host instanceof AccountRequest) {
			result = ValidationResult.FAILURE;
			final TransStatus flag = ValueWrapper.coerce(TransStatus.class, value);
			if (flag != null) {
				((AccountRequest) host).setTransStatus(flag);
				result = ValidationResult.SUCCESS;
			}
		}
		return result;
	}

}
