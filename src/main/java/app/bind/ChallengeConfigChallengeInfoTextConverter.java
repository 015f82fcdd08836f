package app.bind;

import app.bind.core.ValueFunction;
import app.bind.core.ValueWrapper;

final class ChallengeConfigChallengeInfoTextConverter implements ValueFunction<Object, Object> {

    @Override
    public Object apply(Object object) {
        // String converter that returns whatever cast gives for String.
        return ValueWrapper.cast(String.class, object);
    }

}
