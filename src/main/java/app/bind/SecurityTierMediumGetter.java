package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class SecurityTierMediumGetter implements ValueFunction<FieldRule, Object> {
    SecurityTierMediumGetter() {
    }

    @Override
    public Object apply(FieldRule ruleBase) {
        if (ruleBase instanceof SecurityTier) {
            return ((SecurityTier) ruleBase).getMedium();
        }
        // Other FieldRule types return null, the same as an unset medium value.
        return null;
    }
}
