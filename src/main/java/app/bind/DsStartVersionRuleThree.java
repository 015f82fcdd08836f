package app.bind;

import app.bind.core.RuleExtractor;
import app.bind.core.ValueWrapper;

final class DsStartVersionRuleThree implements RuleExtractor<Object, Object> {
    @Override // app.bind.core.RuleExtractor
    public Object apply(Object obj) {
        // Conversion of the raw value is delegated entirely to ValueWrapper.cast.
        return ValueWrapper.cast(String.class, obj);
    }
}
