/*
 * Feeds a List value into a ChallengeConfig through addChallengeSelectInfo and returns an Outcome
 * the same way the other setters do.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet.Outcome;
import java.util.List;

/**
 * Adds each element of the challengeSelectInfo list to the ChallengeConfig.
 */
final class ChallengeConfigChallengeSelectInfoSetter implements RuleApplier<FieldRule, Object, Outcome> {

    @Override
    public Outcome apply(final FieldRule rule, final Object value) {
        Outcome outcome = Outcome.NOT_APPLICABLE;
        if (rule instanceof ChallengeConfig) {
            // When castOrNull cannot give a List, the result is FAILURE and nothing is added.
            outcome = Outcome.FAILURE;
            final List<?> cast = ValueWrapper.castOrNull(List.class, value);
            if (cast != null) {
                // Elements are added in the list's iteration order.
                for (final Object element : cast) {
                    ((ChallengeConfig) rule).addChallengeSelectInfo(element);
                }
                // An empty list still reports SUCCESS, even though no element is added.
                outcome = Outcome.SUCCESS;
            }
        }
        return outcome;
    }
}
