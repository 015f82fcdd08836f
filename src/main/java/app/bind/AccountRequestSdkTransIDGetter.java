package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class AccountRequestSdkTransIDGetter implements ValueFunction<FieldRule, Object> {
    @Override // app.bind.core.ValueFunction
    public Object apply(FieldRule fieldRule) {
        // A null result can mean a wrong rule type or an unset sdkTransID.
        if (fieldRule instanceof AccountRequest) {
            return ((AccountRequest) fieldRule).getSdkTransID();
        }
        return null;
    }
}
