package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class AccountMetaGetter implements ValueFunction<FieldRule, Object> {
    AccountMetaGetter() {
    }

    @Override
    public Object apply(FieldRule ruleBase) {
        if (ruleBase instanceof AccountRequest) {
            return ((AccountRequest) ruleBase).getMeta();
        }
        // Non-AccountRequest inputs return null, like an unset meta value.
        return null;
    }
}
