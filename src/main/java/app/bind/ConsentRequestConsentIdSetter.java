package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet.Outcome;

final class ConsentRequestConsentIdSetter implements RuleApplier<FieldRule, Object, Outcome> {
    ConsentRequestConsentIdSetter() {
    }

    @Override
    public Outcome apply(FieldRule ruleBase, Object value) {
        // Returns NOT_APPLICABLE unless ruleBase is a ConsentRequest. Returns FAILURE if castOrNull
        // gives null, so the consent id is never set to null here.
        Outcome outcome = Outcome.NOT_APPLICABLE;
        if (ruleBase instanceof ConsentRequest) {
            outcome = Outcome.FAILURE;
            String value2 = ValueWrapper.castOrNull(String.class, value);
            if (value2 != null) {
                ((ConsentRequest) ruleBase).setConsentId(value2);
                outcome = Outcome.SUCCESS;
            }
        }
        return outcome;
    }
}
