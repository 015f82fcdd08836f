/*
 * Turns a raw value into a ColorValue through ColorValue.fromValue, with no null or type check
 * here.
 */
package app.bind;

import app.bind.core.ValueFunction;

final class ChallengeConfigChallengeInfoTextIndicatorConverter implements ValueFunction<Object, Object> {

    @Override
    public Object apply(final Object value) {
        return ColorValue.fromValue(value);
    }
}
