package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet.Outcome;

final class AccountRequestAcsRenderingTypeSetter implements RuleApplier<FieldRule, Object, Outcome> {
    AccountRequestAcsRenderingTypeSetter() {
    }

    @Override
    public Outcome apply(FieldRule ruleBase, Object value) {
        // NOT_APPLICABLE for other rule types. FAILURE when castOrNull returns null, and then the
        // existing acsRenderingType is left unchanged.
        Outcome outcome = Outcome.NOT_APPLICABLE;
        if (ruleBase instanceof AccountRequest) {
            outcome = Outcome.FAILURE;
            Callback value2 = ValueWrapper.castOrNull(Callback.class, value);
            if (value2 != null) {
                ((AccountRequest) ruleBase).setAcsRenderingType(value2);
                outcome = Outcome.SUCCESS;
            }
        }
        return outcome;
    }
}
