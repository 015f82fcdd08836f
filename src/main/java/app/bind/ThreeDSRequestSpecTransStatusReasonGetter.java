package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class ThreeDSRequestSpecTransStatusReasonGetter implements ValueFunction<FieldRule, Object> {
    ThreeDSRequestSpecTransStatusReasonGetter() {
    }

    @Override
    public Object apply(FieldRule ruleBase) {
        if (ruleBase instanceof ThreeDSRequestSpec) {
            return ((ThreeDSRequestSpec) ruleBase).getTransStatusReason();
        }
        // Null here can mean a non-ThreeDSRequestSpec input or simply an unset transStatusReason.
        return null;
    }
}
