package app.bind;

import app.bind.core.ValueFunction;
import app.bind.core.ValueWrapper;

final class ErrorMessageErrorDescriptionConverter implements ValueFunction<Object, Object> {
    @Override // app.bind.core.ValueFunction
    public Object apply(Object obj) {
        // Any conversion or rejection of non-String input rests with ValueWrapper.castOrNull.
        return ValueWrapper.castOrNull(String.class, obj);
    }
}
