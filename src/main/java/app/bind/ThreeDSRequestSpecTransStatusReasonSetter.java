package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet.Outcome;

final class ThreeDSRequestSpecTransStatusReasonSetter implements RuleApplier<FieldRule, Object, Outcome> {
    ThreeDSRequestSpecTransStatusReasonSetter() {
    }

    @Override
    public Outcome apply(FieldRule ruleBase, Object value) {
        // Non-ThreeDSRequestSpec targets give NOT_APPLICABLE. A null castOrNull result gives FAILURE
        // and setTransStatusReason is skipped, so transStatusReason keeps its value.
        Outcome outcome = Outcome.NOT_APPLICABLE;
        if (ruleBase instanceof ThreeDSRequestSpec) {
            outcome = Outcome.FAILURE;
            TransStatusReason value2 = ValueWrapper.castOrNull(TransStatusReason.class, value);
            if (value2 != null) {
                ((ThreeDSRequestSpec) ruleBase).setTransStatusReason(value2);
                outcome = Outcome.SUCCESS;
            }
        }
        return outcome;
    }
}
