package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class ThreeDSRequestSpecMessageCategoryRequired implements ValueFunction<FieldRule, Boolean> {
    @Override // app.bind.core.ValueFunction
    public Boolean apply(FieldRule fieldRule) {
        // The cast only checks the type; the flag is always off.
        ThreeDSRequestSpec threeDSRequestSpec = (ThreeDSRequestSpec) fieldRule;
        // Other rule types throw ClassCastException here; null input returns false.
        return false;
    }
}
