package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class AuthTimeoutGetter implements ValueFunction<FieldRule, Object> {

    @Override
    public Object apply(final FieldRule rule) {
        return rule instanceof AuthRequest ? ((AuthRequest) rule).getMessageTimeout() : null;
    }
}
