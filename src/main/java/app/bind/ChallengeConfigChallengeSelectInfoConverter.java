/*
 * Passes the value through castOrNull for List, so the result is either that list or null.
 */
package app.bind;

import app.bind.core.ValueFunction;
import app.bind.core.ValueWrapper;
import java.util.List;

final class ChallengeConfigChallengeSelectInfoConverter implements ValueFunction<Object, Object> {

    @Override
    public Object apply(final Object value) {
        return ValueWrapper.castOrNull(List.class, value);
    }
}
