/*
 * Identity conversion: the raw value, null included, is returned as it is.
 */
package app.bind;

import app.bind.core.ValueFunction;

final class ProtocolMessageDataConverter implements ValueFunction<Object, Object> {

    @Override
    public Object apply(final Object value) {
        return value;
    }
}
