package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class AccountRequestAuthenticationValueGetter implements ValueFunction<FieldRule, Object> {
    AccountRequestAuthenticationValueGetter() {
    }

    @Override
    public Object apply(FieldRule ruleBase) {
        if (ruleBase instanceof AccountRequest) {
            return ((AccountRequest) ruleBase).getAuthenticationValue();
        }
        // Null for other FieldRule types, matching what an unset authenticationValue returns.
        return null;
    }
}
