package app.bind;

import app.bind.core.ValueFunction;

final class PsImageRule3 implements ValueFunction<Object, Object> {

    @Override
    public Object apply(final Object value) {
        return new SecurityTier();
    }
}
