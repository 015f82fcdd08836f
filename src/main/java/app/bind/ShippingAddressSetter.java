package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.schema.rules.RuleSet.ValidationResult;

final class ShippingAddressSetter implements RuleApplier<FieldRule, Object, ValidationResult> {

	@Override
	public ValidationResult apply(final FieldRule host, final Object value) {
		// Gives NOT_APPLICABLE for hosts other than ChallengeConfig. Gives FAILURE, with the host
		// left unchanged, when the value cannot be coerced to a String.
		ValidationResult result = ValidationResult.NOT_APPLICABLE;
		if (host instanceof ChallengeConfig) {
			result = ValidationResult.FAILURE;
			final String string = ValueWrapper.coerce(String.class, value);
			if (string != null) {
				((ChallengeConfig) host).setShippingAddress(string);
				result = ValidationResult.SUCCESS;
			}
		}
		return result;
	}

}
