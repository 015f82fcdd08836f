/*
 * Wraps each raw value, null included, in a new StringField through assign, so the StringField
 * cast in ThreeDSRequestSpecThreeDSServerTransIDSetter passes for its output.
 */
package app.bind;

import app.bind.core.ValueFunction;

final class ThreeDSRequestSpecThreeDSServerTransIDConverter implements ValueFunction<Object, Object> {

    @Override
    public Object apply(final Object value) {
        return holder(value);
    }

    private static StringField holder(final Object value) {
        final StringField holder = new StringField();
        holder.assign(value);
        return holder;
    }
}
