/*
 * Converts raw rule data with MessageType.fromValue, with no null or type check made here.
 */
package app.bind;

import app.bind.core.ValueFunction;

final class ErrorMessageErrorMessageTypeConverter implements ValueFunction<Object, Object> {
    ErrorMessageErrorMessageTypeConverter() {
    }

    @Override
    public Object apply(Object obj) {
        return MessageType.fromValue(obj);
    }
}
