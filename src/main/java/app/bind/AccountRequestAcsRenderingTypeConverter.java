/*
 * Returns a new Callback on every call, and the input value is not read.
 */
package app.bind;

import app.bind.core.ValueFunction;

final class AccountRequestAcsRenderingTypeConverter implements ValueFunction<Object, Object>
{
    @Override
    public Object apply(final Object one)
    {
        return new Callback();
    }
}
