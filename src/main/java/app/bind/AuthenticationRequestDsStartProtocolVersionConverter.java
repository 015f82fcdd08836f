package app.bind;

import app.bind.core.ValueFunction;
import app.bind.core.ValueWrapper;

final class AuthenticationRequestDsStartProtocolVersionConverter implements ValueFunction<Object, Object> {
    @Override // app.bind.core.ValueFunction
    public Object apply(Object obj) {
        // Conversion of the raw value is delegated entirely to ValueWrapper.castOrNull.
        return ValueWrapper.castOrNull(String.class, obj);
    }
}
