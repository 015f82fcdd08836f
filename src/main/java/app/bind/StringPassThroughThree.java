package app.bind;

import app.bind.core.RuleExtractor;
import app.bind.core.ValueWrapper;

final class StringPassThroughThree implements RuleExtractor<Object, Object> {
    @Override // app.bind.core.RuleExtractor
    public Object apply(Object obj) {
        // Whatever ValueWrapper.cast returns, including null, is passed on unchanged.
        return ValueWrapper.cast(String.class, obj);
    }
}
