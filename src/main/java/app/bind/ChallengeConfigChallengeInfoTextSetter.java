/*
 * Sets challengeInfoText on a ChallengeConfig from a String value and reports the result as a
 * RuleSet.Outcome.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet;

final class ChallengeConfigChallengeInfoTextSetter implements RuleApplier<FieldRule, Object, RuleSet.Outcome> {
    @Override // app.bind.core.RuleApplier
    public RuleSet.Outcome apply(FieldRule fieldRule, Object obj) {
        // Non-ChallengeConfig targets, null included, fall through and get NOT_APPLICABLE.
        RuleSet.Outcome outcome = RuleSet.Outcome.NOT_APPLICABLE;
        if (fieldRule instanceof ChallengeConfig) {
            // A ChallengeConfig gives FAILURE unless castOrNull yields a non-null String; SUCCESS
            // is returned right after the set.
            outcome = RuleSet.Outcome.FAILURE;
            String str = ValueWrapper.castOrNull(String.class, obj);
            if (str != null) {
                ((ChallengeConfig) fieldRule).setChallengeInfoText(str);
                return RuleSet.Outcome.SUCCESS;
            }
        }
        return outcome;
    }
}
