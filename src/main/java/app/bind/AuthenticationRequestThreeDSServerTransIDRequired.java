package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class AuthenticationRequestThreeDSServerTransIDRequired implements ValueFunction<FieldRule, Boolean> {
    @Override // app.bind.core.ValueFunction
    public Boolean apply(FieldRule fieldRule) {
        // The cast only checks the type; the flag is always off.
        AuthenticationRequest authenticationRequest = (AuthenticationRequest) fieldRule;
        // Unlike the getters, other rule types throw ClassCastException; null input passes and
        // yields false.
        return false;
    }
}
