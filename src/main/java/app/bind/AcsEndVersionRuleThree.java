package app.bind;

import app.bind.core.RuleExtractor;
import app.bind.core.ValueWrapper;

final class AcsEndVersionRuleThree implements RuleExtractor<Object, Object> {
    @Override // app.bind.core.RuleExtractor
    public Object apply(Object obj) {
        // How a non-String value is treated is up to ValueWrapper.cast.
        return ValueWrapper.cast(String.class, obj);
    }
}
