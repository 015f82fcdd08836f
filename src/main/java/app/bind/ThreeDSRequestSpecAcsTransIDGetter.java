/*
 * Reads acsTransID from a ThreeDSRequestSpec rule; a null rule or any other FieldRule type gives
 * null.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class ThreeDSRequestSpecAcsTransIDGetter implements ValueFunction<FieldRule, Object> {

    @Override
    public Object apply(final FieldRule rule) {
        return rule instanceof ThreeDSRequestSpec ? ((ThreeDSRequestSpec) rule).getAcsTransID() : null;
    }
}
