package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet.Outcome;

final class CardRequestErrorMessageSetter implements RuleApplier<FieldRule, Object, Outcome> {
    CardRequestErrorMessageSetter() {
    }

    @Override
    public Outcome apply(FieldRule ruleBase, Object value) {
        // NOT_APPLICABLE for non-CardRequest targets. FAILURE when castOrNull returns null, so
        // setErrorSummary is only called with a non-null value.
        Outcome outcome = Outcome.NOT_APPLICABLE;
        if (ruleBase instanceof CardRequest) {
            outcome = Outcome.FAILURE;
            ErrorSummary value2 = ValueWrapper.castOrNull(ErrorSummary.class, value);
            if (value2 != null) {
                ((CardRequest) ruleBase).setErrorSummary(value2);
                outcome = Outcome.SUCCESS;
            }
        }
        return outcome;
    }
}
