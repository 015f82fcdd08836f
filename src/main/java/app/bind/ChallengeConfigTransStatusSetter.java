/*
 * Sets a ChallengeConfig's transStatus when the value casts to TransStatus, reporting SUCCESS,
 * FAILURE or NOT_APPLICABLE.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet.Outcome;

final class ChallengeConfigTransStatusSetter implements RuleApplier<FieldRule, Object, Outcome> {

    @Override
    public Outcome apply(final FieldRule rule, final Object value) {
        Outcome outcome = Outcome.NOT_APPLICABLE;
        if (rule instanceof ChallengeConfig) {
            outcome = Outcome.FAILURE;
            // When castOrNull gives null, the field stays as it was and the FAILURE set just above
            // is returned.
            final TransStatus cast = ValueWrapper.castOrNull(TransStatus.class, value);
            if (cast != null) {
                ((ChallengeConfig) rule).setTransStatus(cast);
                outcome = Outcome.SUCCESS;
            }
        }
        return outcome;
    }
}
