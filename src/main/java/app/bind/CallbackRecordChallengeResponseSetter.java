package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet.Outcome;

final class CallbackRecordChallengeResponseSetter implements RuleApplier<FieldRule, Object, Outcome> {
    CallbackRecordChallengeResponseSetter() {
    }

    @Override
    public Outcome apply(FieldRule ruleBase, Object value) {
        // NOT_APPLICABLE for anything but a CallbackRecord. FAILURE if castOrNull returns null, in
        // which case the challenge config is left untouched.
        Outcome outcome = Outcome.NOT_APPLICABLE;
        if (ruleBase instanceof CallbackRecord) {
            outcome = Outcome.FAILURE;
            ChallengeConfig value2 = ValueWrapper.castOrNull(ChallengeConfig.class, value);
            if (value2 != null) {
                ((CallbackRecord) ruleBase).setChallengeResponse(value2);
                outcome = Outcome.SUCCESS;
            }
        }
        return outcome;
    }
}
