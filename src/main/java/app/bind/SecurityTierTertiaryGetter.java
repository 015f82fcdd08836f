package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class SecurityTierTertiaryGetter implements ValueFunction<FieldRule, Object> {
    SecurityTierTertiaryGetter() {
    }

    @Override
    public Object apply(FieldRule ruleBase) {
        if (ruleBase instanceof SecurityTier) {
            return ((SecurityTier) ruleBase).getTertiary();
        }
        // Other FieldRule types return null, the same as an unset tertiary value.
        return null;
    }
}
