package app.bind;

import app.bind.core.RuleExtractor;
import app.bind.core.ValueWrapper;

final class ErrorDescriptionConverter implements RuleExtractor<Object, Object> {
    @Override // app.bind.core.RuleExtractor
    public Object apply(Object obj) {
        // Any conversion or rejection of non-String input rests with ValueWrapper.cast.
        return ValueWrapper.cast(String.class, obj);
    }
}
