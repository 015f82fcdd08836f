package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class ThreeDSRequestSpecTransStatusGetter implements ValueFunction<FieldRule, Object> {
    ThreeDSRequestSpecTransStatusGetter() {
    }

    @Override
    public Object apply(FieldRule ruleBase) {
        if (ruleBase instanceof ThreeDSRequestSpec) {
            return ((ThreeDSRequestSpec) ruleBase).getTransStatus();
        }
        // Other FieldRule types return null, which also looks like an unset transStatus.
        return null;
    }
}
