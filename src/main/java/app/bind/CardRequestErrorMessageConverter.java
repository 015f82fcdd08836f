/*
 * Ignores its input and returns a newly constructed ErrorSummary on every call.
 */
package app.bind;

import app.bind.core.ValueFunction;

final class CardRequestErrorMessageConverter implements ValueFunction<Object, Object>
{
    @Override
    public Object apply(final Object one)
    {
        return new ErrorSummary();
    }
}
