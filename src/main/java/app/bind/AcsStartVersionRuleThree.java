package app.bind;

import app.bind.core.ValueFunction;
import app.bind.core.ValueWrapper;

final class AcsStartVersionRuleThree implements ValueFunction<Object, Object> {
    AcsStartVersionRuleThree() {
    }

    @Override
    public Object apply(Object obj) {
        // Passes cast's result through, null included, without further checks.
        return ValueWrapper.cast(String.class, obj);
    }
}
