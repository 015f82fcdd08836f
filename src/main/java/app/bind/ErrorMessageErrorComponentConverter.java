/*
 * Maps a raw error component value to a Category through Category.fromValue.
 */
package app.bind;

import app.bind.core.ValueFunction;

final class ErrorMessageErrorComponentConverter implements ValueFunction<Object, Object> {

    @Override
    public Object apply(final Object value) {
        return Category.fromValue(value);
    }
}
