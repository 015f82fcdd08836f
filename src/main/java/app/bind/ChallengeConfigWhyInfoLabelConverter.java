/*
 * Coerces a raw why info label value to String via ValueWrapper.castOrNull, returning its result
 * directly.
 */
package app.bind;

import app.bind.core.ValueFunction;
import app.bind.core.ValueWrapper;

final class ChallengeConfigWhyInfoLabelConverter implements ValueFunction<Object, Object> {

    @Override
    public Object apply(final Object value) {
        return ValueWrapper.castOrNull(String.class, value);
    }
}
