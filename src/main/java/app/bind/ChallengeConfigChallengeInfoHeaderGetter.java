/*
 * Reads challengeInfoHeader from a ChallengeConfig; a null input or any other FieldRule type gives
 * null rather than throwing.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class ChallengeConfigChallengeInfoHeaderGetter implements ValueFunction<FieldRule, Object> {

    @Override
    public Object apply(final FieldRule rule) {
        return rule instanceof ChallengeConfig ? ((ChallengeConfig) rule).getChallengeInfoHeader() : null;
    }
}
