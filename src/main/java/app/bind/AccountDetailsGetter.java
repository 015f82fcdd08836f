package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class AccountDetailsGetter implements ValueFunction<FieldRule, Object> {
    AccountDetailsGetter() {
    }

    @Override
    public Object apply(FieldRule ruleBase) {
        if (ruleBase instanceof AccountRequest) {
            return ((AccountRequest) ruleBase).getDetails();
        }
        // Returns null for other FieldRule types as well as for unset details.
        return null;
    }
}
