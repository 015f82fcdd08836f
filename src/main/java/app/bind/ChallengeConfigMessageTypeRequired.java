/*
 * Answers false for a ChallengeConfig rule after casting it; a non-null rule of any other type
 * throws ClassCastException instead.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class ChallengeConfigMessageTypeRequired implements ValueFunction<FieldRule, Boolean> {
    ChallengeConfigMessageTypeRequired() {
    }

    @Override
    public Boolean apply(FieldRule ruleBase) {
        ChallengeConfig config = (ChallengeConfig) ruleBase;
        return false;
    }
}
