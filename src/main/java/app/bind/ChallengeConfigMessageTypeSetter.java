package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet.Outcome;

final class ChallengeConfigMessageTypeSetter implements RuleApplier<FieldRule, Object, Outcome> {
    ChallengeConfigMessageTypeSetter() {
    }

    @Override
    public Outcome apply(FieldRule ruleBase, Object value) {
        // Only ChallengeConfig targets apply. A null result from castOrNull to MessageType gives
        // FAILURE and keeps the current messageType.
        Outcome outcome = Outcome.NOT_APPLICABLE;
        if (ruleBase instanceof ChallengeConfig) {
            outcome = Outcome.FAILURE;
            MessageType value2 = ValueWrapper.castOrNull(MessageType.class, value);
            if (value2 != null) {
                ((ChallengeConfig) ruleBase).setMessageType(value2);
                outcome = Outcome.SUCCESS;
            }
        }
        return outcome;
    }
}
