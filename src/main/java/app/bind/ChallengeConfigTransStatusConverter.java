/*
 * Maps a raw code to TransStatus via fromCode; no null check here.
 */
package app.bind;

import app.bind.core.ValueFunction;

final class ChallengeConfigTransStatusConverter implements ValueFunction<Object, Object> {

    @Override
    public Object apply(final Object value) {
        return TransStatus.fromCode(value);
    }
}
