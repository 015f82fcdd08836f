/*
 * Converts any raw value to a ProtocolVersion by passing it unchanged to
 * ProtocolVersion.fromValue.
 */
package app.bind;

import app.bind.core.ValueFunction;

final class ErrorMessageMessageVersionConverter implements ValueFunction<Object, Object> {

    @Override
    public Object apply(final Object value) {
        return ProtocolVersion.fromValue(value);
    }
}
