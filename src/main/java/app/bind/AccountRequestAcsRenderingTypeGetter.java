package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class AccountRequestAcsRenderingTypeGetter implements ValueFunction<FieldRule, Object> {
    AccountRequestAcsRenderingTypeGetter() {
    }

    @Override
    public Object apply(FieldRule ruleBase) {
        if (ruleBase instanceof AccountRequest) {
            return ((AccountRequest) ruleBase).getAcsRenderingType();
        }
        // Returns null for other FieldRule types as well as for an unset acsRenderingType.
        return null;
    }
}
