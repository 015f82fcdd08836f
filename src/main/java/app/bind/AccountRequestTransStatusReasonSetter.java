package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet.Outcome;

final class AccountRequestTransStatusReasonSetter implements RuleApplier<FieldRule, Object, Outcome> {
    AccountRequestTransStatusReasonSetter() {
    }

    @Override
    public Outcome apply(FieldRule ruleBase, Object value) {
        // Other rule types give NOT_APPLICABLE. A null castOrNull result gives FAILURE and leaves the
        // current transStatusReason as it was.
        Outcome outcome = Outcome.NOT_APPLICABLE;
        if (ruleBase instanceof AccountRequest) {
            outcome = Outcome.FAILURE;
            TransStatusReason value2 = ValueWrapper.castOrNull(TransStatusReason.class, value);
            if (value2 != null) {
                ((AccountRequest) ruleBase).setTransStatusReason(value2);
                outcome = Outcome.SUCCESS;
            }
        }
        return outcome;
    }
}
