package app.bind;

import app.bind.core.ValueFunction;
import app.bind.core.ValueWrapper;

final class AuthenticationRequestAcsEndProtocolVersionConverter implements ValueFunction<Object, Object> {
    @Override // app.bind.core.ValueFunction
    public Object apply(Object obj) {
        // How a non-String value is treated is up to ValueWrapper.castOrNull.
        return ValueWrapper.castOrNull(String.class, obj);
    }
}
