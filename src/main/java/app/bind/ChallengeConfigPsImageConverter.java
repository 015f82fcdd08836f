/*
 * Ignores its input and returns a new SecurityTier, built with its no-argument constructor, on
 * each call.
 */
package app.bind;

import app.bind.core.ValueFunction;

final class ChallengeConfigPsImageConverter implements ValueFunction<Object, Object> {

    @Override
    public Object apply(final Object value) {
        return new SecurityTier();
    }
}
