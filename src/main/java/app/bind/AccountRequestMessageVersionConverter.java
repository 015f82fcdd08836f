package app.bind;

import app.bind.core.ValueFunction;

final class AccountRequestMessageVersionConverter implements ValueFunction<Object, Object> {
    @Override // app.bind.core.ValueFunction
    public Object apply(Object obj) {
        // Produces the ProtocolVersion type that AccountRequestMessageVersionSetter accepts; parsing
        // rules sit in fromValue.
        return ProtocolVersion.fromValue(obj);
    }
}
