/*
 * Sets expandInfoText on a ChallengeConfig from a String and reports SUCCESS, FAILURE or
 * NOT_APPLICABLE.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet.Outcome;

final class ChallengeConfigExpandInfoTextSetter implements RuleApplier<FieldRule, Object, Outcome> {

	@Override
	public Outcome apply(final FieldRule host, final Object value) {
		Outcome result = Outcome.NOT_APPLICABLE;
		if (host instanceof ChallengeConfig) {
			// For a ChallengeConfig, a null from castOrNull gives FAILURE and leaves
			// expandInfoText as it was.
			result = Outcome.FAILURE;
			final String string = ValueWrapper.castOrNull(String.class, value);
			if (string != null) {
				((ChallengeConfig) host).setExpandInfoText(string);
				result = Outcome.SUCCESS;
			}
		}
		return result;
	}

}
