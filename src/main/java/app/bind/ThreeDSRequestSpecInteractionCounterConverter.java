/*
 * Lets a String through unchanged and turns any non-String value, or null, into null.
 */
package app.bind;

import app.bind.core.ValueFunction;
import app.bind.core.ValueWrapper;

final class ThreeDSRequestSpecInteractionCounterConverter implements ValueFunction<Object, Object> {

    @Override
    public Object apply(Object object) {
        return ValueWrapper.castOrNull(String.class, object);
    }

}
