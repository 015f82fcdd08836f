/*
 * Hands raw input to MessageType.fromValue and returns its result unchanged.
 */
package app.bind;

import app.bind.core.ValueFunction;

final class ChallengeConfigMessageTypeConverter implements ValueFunction<Object, Object> {

    @Override
    public Object apply(final Object value) {
        return MessageType.fromValue(value);
    }
}
