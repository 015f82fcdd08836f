package app.bind;

import app.bind.core.ValueFunction;

final class ValueGetterE implements ValueFunction<Object, Object> {

    @Override
    public Object apply(final Object value) {
        return value;
    }
}
