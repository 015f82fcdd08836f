/*
 * Wraps any raw input in a new ElementValue through assign, so every call returns a distinct
 * holder for the setter to bind.
 */
package app.bind;

import app.bind.core.ValueFunction;

final class ChallengeConfigAcsUiTypeConverter implements ValueFunction<Object, Object> {

    @Override
    public Object apply(final Object value) {
        return holder(value);
    }

    private static ElementValue holder(final Object value) {
        final ElementValue holder = new ElementValue();
        holder.assign(value);
        return holder;
    }
}
