package app.bind;

import app.bind.core.Mapper;

final class CallbackFactory implements Mapper<Object, Object>
{
    @Override
    public Object apply(final Object one)
    {
        // Ignores its input. Each call returns a new Callback.
        return new Callback();
    }
}
