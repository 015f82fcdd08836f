package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet.Outcome;

final class AuthValueSetter implements RuleApplier<FieldRule, Object, Outcome> {
    AuthValueSetter() {
    }

    @Override
    public Outcome apply(FieldRule ruleBase, Object value) {
        // NOT_APPLICABLE unless ruleBase is an AuthRequest. FAILURE when castTo returns null, so
        // setValue is only reached with a non-null string.
        Outcome outcome = Outcome.NOT_APPLICABLE;
        if (ruleBase instanceof AuthRequest) {
            outcome = Outcome.FAILURE;
            String value2 = ValueWrapper.castTo(String.class, value);
            if (value2 != null) {
                ((AuthRequest) ruleBase).setValue(value2);
                outcome = Outcome.SUCCESS;
            }
        }
        return outcome;
    }
}
