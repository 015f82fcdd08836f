package app.bind;

import app.bind.core.ValueFunction;
import app.bind.core.ValueWrapper;

final class StringPassThroughThree implements ValueFunction<Object, Object> {
    @Override // app.bind.core.ValueFunction
    public Object apply(Object obj) {
        // Whatever ValueWrapper.cast returns, including null, is passed on unchanged.
        return ValueWrapper.cast(String.class, obj);
    }
}
