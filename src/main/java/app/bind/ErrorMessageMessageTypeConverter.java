/*
 * Converts any raw value to a MessageType by passing it unchanged to MessageType.fromValue.
 */
package app.bind;

import app.bind.core.ValueFunction;

final class ErrorMessageMessageTypeConverter implements ValueFunction<Object, Object> {

    @Override
    public Object apply(final Object value) {
        return MessageType.fromValue(value);
    }
}
