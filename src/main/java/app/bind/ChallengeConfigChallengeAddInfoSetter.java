/*
 * Sets challengeAddInfo on a ChallengeConfig from a String value, returning a RuleSet.Outcome that
 * tells whether the field was written.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet;

/**
 * Binds challengeAddInfo on a ChallengeConfig from a String value. Any other target, including null,
 * returns NOT_APPLICABLE.
 */
final class ChallengeConfigChallengeAddInfoSetter implements RuleApplier<FieldRule, Object, RuleSet.Outcome> {

    @Override
    public RuleSet.Outcome apply(FieldRule object, Object value) {
        RuleSet.Outcome outcome = RuleSet.Outcome.NOT_APPLICABLE;
        if (object instanceof ChallengeConfig) {
            // From here only a non-null String from castOrNull reaches SUCCESS; anything else
            // leaves challengeAddInfo unchanged and returns FAILURE.
            outcome = RuleSet.Outcome.FAILURE;
            String valueToBind = ValueWrapper.castOrNull(String.class, value);
            if (valueToBind != null) {
                ((ChallengeConfig) object).setChallengeAddInfo(valueToBind);
                outcome = RuleSet.Outcome.SUCCESS;
            }
        }
        return outcome;
    }

}
