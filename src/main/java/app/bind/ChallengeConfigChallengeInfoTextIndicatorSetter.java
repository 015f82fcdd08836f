/*
 * Binds a ColorValue onto a ChallengeConfig's challengeInfoTextIndicator and reports the result as
 * an Outcome, NOT_APPLICABLE for other targets.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet.Outcome;

final class ChallengeConfigChallengeInfoTextIndicatorSetter implements RuleApplier<FieldRule, Object, Outcome> {

    @Override
    public Outcome apply(final FieldRule rule, final Object value) {
        Outcome outcome = Outcome.NOT_APPLICABLE;
        if (rule instanceof ChallengeConfig) {
            // FAILURE is set before the cast, so a null from castOrNull for ColorValue ends as
            // failure with the indicator unchanged.
            outcome = Outcome.FAILURE;
            final ColorValue cast = ValueWrapper.castOrNull(ColorValue.class, value);
            if (cast != null) {
                ((ChallengeConfig) rule).setChallengeInfoTextIndicator(cast);
                outcome = Outcome.SUCCESS;
            }
        }
        return outcome;
    }
}
