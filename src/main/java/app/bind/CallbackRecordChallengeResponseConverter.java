/*
 * Returns a newly constructed ChallengeConfig on every call; the raw input is not read.
 */
package app.bind;

import app.bind.core.ValueFunction;

final class CallbackRecordChallengeResponseConverter implements ValueFunction<Object, Object> {
    CallbackRecordChallengeResponseConverter() {
    }

    @Override
    public Object apply(Object obj) {
        return new ChallengeConfig();
    }
}
