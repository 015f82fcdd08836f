package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class AccountRequestAuthenticationTypeGetter implements ValueFunction<FieldRule, Object> {
    AccountRequestAuthenticationTypeGetter() {
    }

    @Override
    public Object apply(FieldRule ruleBase) {
        if (ruleBase instanceof AccountRequest) {
            return ((AccountRequest) ruleBase).getLabel();
        }
        // Non-AccountRequest inputs return null, indistinguishable from an unset label.
        return null;
    }
}
