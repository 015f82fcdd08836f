/*
 * Wraps a raw value in a new FlagValue on each call, filled through assign. The result is never
 * null, even for null input.
 */
package app.bind;

import app.bind.core.ValueFunction;

final class ThreeDSRequestSpecChallengeCancelConverter implements ValueFunction<Object, Object> {

    @Override
    public Object apply(final Object value) {
        return holder(value);
    }

    private static FlagValue holder(final Object value) {
        final FlagValue holder = new FlagValue();
        holder.assign(value);
        return holder;
    }
}
