package app.bind;

import app.bind.core.ValueFunction;
import app.bind.core.ValueWrapper;

final class StringValueConverter implements ValueFunction<Object, Object> {
    StringValueConverter() {
    }

    @Override
    public Object apply(Object obj) {
        // Returns castTo's result unchanged. The setters treat a null result as FAILURE.
        return ValueWrapper.castTo(String.class, obj);
    }
}
