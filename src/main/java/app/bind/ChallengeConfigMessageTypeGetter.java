/*
 * Reads messageType from a ChallengeConfig rule; a null input or any other rule type yields null.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class ChallengeConfigMessageTypeGetter implements ValueFunction<FieldRule, Object> {

    @Override
    public Object apply(final FieldRule rule) {
        return rule instanceof ChallengeConfig ? ((ChallengeConfig) rule).getMessageType() : null;
    }
}
