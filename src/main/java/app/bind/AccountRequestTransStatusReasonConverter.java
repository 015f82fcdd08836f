/*
 * Maps a raw code to a TransStatusReason via TransStatusReason.fromCode, with no checks made here.
 */
package app.bind;

import app.bind.core.ValueFunction;

final class AccountRequestTransStatusReasonConverter implements ValueFunction<Object, Object>
{
    @Override
    public Object apply(final Object one)
    {
        return TransStatusReason.fromCode(one);
    }
}
