package app.bind;

import app.bind.core.Mapper;

final class TransStatusConverter implements Mapper<Object, Object>
{
    @Override
    public Object apply(final Object one)
    {
        // Passes the raw value straight to TransStatus.fromCode, with no conversion or null check
        // here.
        return TransStatus.fromCode(one);
    }
}
