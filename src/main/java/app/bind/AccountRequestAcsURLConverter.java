/*
 * Turns any raw value into a new UrlField by passing it to assign, and returns that holder without
 * checking it.
 */
package app.bind;

import app.bind.core.ValueFunction;

final class AccountRequestAcsURLConverter implements ValueFunction<Object, Object> {

    @Override
    public Object apply(final Object value) {
        return holder(value);
    }

    private static UrlField holder(final Object value) {
        final UrlField holder = new UrlField();
        holder.assign(value);
        return holder;
    }
}
