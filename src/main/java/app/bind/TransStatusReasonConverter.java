package app.bind;

import app.bind.core.Mapper;

final class TransStatusReasonConverter implements Mapper<Object, Object>
{
    @Override
    public Object apply(final Object one)
    {
        // Passes the raw value straight to TransStatusReason.fromCode, with no conversion or null
        // check here.
        return TransStatusReason.fromCode(one);
    }
}
