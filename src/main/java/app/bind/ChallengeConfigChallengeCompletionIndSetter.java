/*
 * Sets challengeCompletionInd on a ChallengeConfig from a ColorValue and reports SUCCESS, FAILURE
 * or NOT_APPLICABLE.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet;

final class ChallengeConfigChallengeCompletionIndSetter implements RuleApplier<FieldRule, Object, RuleSet.Outcome> {

    @Override
    public RuleSet.Outcome apply(FieldRule object, Object value) {
        // Targets that are not a ChallengeConfig, null included, keep NOT_APPLICABLE and are never
        // written.
        RuleSet.Outcome outcome = RuleSet.Outcome.NOT_APPLICABLE;
        if (object instanceof ChallengeConfig) {
            // FAILURE stands unless castOrNull yields a non-null ColorValue.
            outcome = RuleSet.Outcome.FAILURE;
            ColorValue valueToBind = ValueWrapper.castOrNull(ColorValue.class, value);
            if (valueToBind != null) {
                ((ChallengeConfig) object).setChallengeCompletionInd(valueToBind);
                outcome = RuleSet.Outcome.SUCCESS;
            }
        }
        return outcome;
    }

}
