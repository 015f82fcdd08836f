package app.bind;

import app.bind.core.ValueFunction;
import app.bind.core.ValueWrapper;

final class ChallengeConfigAcsCounterAtoSConverter implements ValueFunction<Object, Object> {
    ChallengeConfigAcsCounterAtoSConverter() {
    }

    @Override
    public Object apply(Object obj) {
        // The result is castOrNull's output as is, so callers must handle a null return.
        return ValueWrapper.castOrNull(String.class, obj);
    }
}
