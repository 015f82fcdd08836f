package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class TransStatusFieldGetter implements ValueFunction<FieldRule, Object> {
    TransStatusFieldGetter() {
    }

    @Override
    public Object apply(FieldRule ruleBase) {
        if (ruleBase instanceof ThreeDSRequestSpec) {
            return ((ThreeDSRequestSpec) ruleBase).getReason();
        }
        // Other FieldRule types return null, which also looks like an unset reason.
        return null;
    }
}
