package app.bind;

import app.bind.core.Mapper;

final class IssuerImageRule3 implements Mapper<Object, Object>
{
    @Override
    public Object apply(final Object one)
    {
        // Ignores its input. Each call returns a new SecurityTier.
        return new SecurityTier();
    }
}
