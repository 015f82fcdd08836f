/*
 * Returns threeDSServerEndVersion for a rule that is an AuthenticationRequest.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class AuthenticationRequestThreeDSServerEndVersionGetter implements ValueFunction<FieldRule, Object> {
    @Override // app.bind.core.ValueFunction
    public Object apply(FieldRule fieldRule) {
        if (fieldRule instanceof AuthenticationRequest) {
            return ((AuthenticationRequest) fieldRule).getThreeDSServerEndVersion();
        }
        // Any other rule, null included, gives null, the same result as a request whose end
        // version getter returns null.
        return null;
    }
}
