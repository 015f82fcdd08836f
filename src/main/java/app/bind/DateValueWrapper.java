package app.bind;

import app.bind.core.ValueFunction;

final class DateValueWrapper implements ValueFunction<Object, Object> {

    @Override
    public Object apply(final Object value) {
        return ProtocolVersion.fromValue(value);
    }
}
