package app.bind;

import app.bind.core.ValueFunction;
import app.bind.core.ValueWrapper;

final class AuthenticationRequestAcsStartProtocolVersionConverter implements ValueFunction<Object, Object> {
    AuthenticationRequestAcsStartProtocolVersionConverter() {
    }

    @Override
    public Object apply(Object obj) {
        // Passes castOrNull's result through, null included, without further checks.
        return ValueWrapper.castOrNull(String.class, obj);
    }
}
