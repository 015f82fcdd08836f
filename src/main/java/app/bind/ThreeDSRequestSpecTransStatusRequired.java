/*
 * Always returns false; the cast only makes a FieldRule of another type throw ClassCastException.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class ThreeDSRequestSpecTransStatusRequired implements ValueFunction<FieldRule, Boolean>
{
    @Override
    public Boolean apply(final FieldRule rule)
    {
        final ThreeDSRequestSpec req = (ThreeDSRequestSpec)rule;
        return false;
    }
}
