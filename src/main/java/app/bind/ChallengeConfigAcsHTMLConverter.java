/*
 * Wraps any raw input in a new MessageAddress through its assign method, so each call builds a
 * separate holder.
 */
package app.bind;

import app.bind.core.ValueFunction;

final class ChallengeConfigAcsHTMLConverter implements ValueFunction<Object, Object> {

    @Override
    public Object apply(final Object value) {
        return holder(value);
    }

    private static MessageAddress holder(final Object value) {
        final MessageAddress holder = new MessageAddress();
        holder.assign(value);
        return holder;
    }
}
