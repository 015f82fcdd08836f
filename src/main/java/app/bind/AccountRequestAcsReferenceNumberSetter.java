package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet.Outcome;

final class AccountRequestAcsReferenceNumberSetter implements RuleApplier<FieldRule, Object, Outcome> {
    AccountRequestAcsReferenceNumberSetter() {
    }

    @Override
    public Outcome apply(FieldRule ruleBase, Object value) {
        // Only AccountRequest targets apply. A null castOrNull result returns FAILURE without calling
        // setAcsReferenceNumber, so acsReferenceNumber is never cleared here.
        Outcome outcome = Outcome.NOT_APPLICABLE;
        if (ruleBase instanceof AccountRequest) {
            outcome = Outcome.FAILURE;
            String value2 = ValueWrapper.castOrNull(String.class, value);
            if (value2 != null) {
                ((AccountRequest) ruleBase).setAcsReferenceNumber(value2);
                outcome = Outcome.SUCCESS;
            }
        }
        return outcome;
    }
}
