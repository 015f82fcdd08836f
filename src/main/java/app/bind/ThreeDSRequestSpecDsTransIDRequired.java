/*
 * Always returns false. The cast throws ClassCastException for a non-null rule of another type,
 * while a null rule passes.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class ThreeDSRequestSpecDsTransIDRequired implements ValueFunction<FieldRule, Boolean> {

    @Override
    public Boolean apply(final FieldRule rule) {
        final ThreeDSRequestSpec host = (ThreeDSRequestSpec) rule;
        return false;
    }
}
