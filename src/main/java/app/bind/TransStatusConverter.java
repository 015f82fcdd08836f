/*
 * Turns any input into a TransStatus by passing it unchanged to TransStatus.fromCode.
 */
package app.bind;

import app.bind.core.ValueFunction;

final class TransStatusConverter implements ValueFunction<Object, Object>
{
    @Override
    public Object apply(final Object one)
    {
        return TransStatus.fromCode(one);
    }
}
