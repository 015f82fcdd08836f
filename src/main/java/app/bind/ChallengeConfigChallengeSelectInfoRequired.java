/*
 * Answers false for a ChallengeConfig or a null rule; any other FieldRule type throws
 * ClassCastException at the cast.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class ChallengeConfigChallengeSelectInfoRequired implements ValueFunction<FieldRule, Boolean> {

    @Override
    public Boolean apply(final FieldRule rule) {
        final ChallengeConfig host = (ChallengeConfig) rule;
        return false;
    }
}
