package app.bind;

import app.bind.core.ValueFunction;
import app.bind.core.ValueWrapper;

final class ErrorMessageErrorDetailConverter implements ValueFunction<Object, Object>
{
    @Override
    public Object apply(final Object one)
    {
        // Returns whatever ValueWrapper.castOrNull yields for String. No other conversion happens here.
        return ValueWrapper.castOrNull(String.class, one);
    }
}
