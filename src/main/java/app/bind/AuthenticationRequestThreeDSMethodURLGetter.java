/*
 * Reads threeDSMethodURL from a rule that is an AuthenticationRequest and returns null for any
 * other rule, null included.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class AuthenticationRequestThreeDSMethodURLGetter implements ValueFunction<FieldRule, Object> {

    @Override
    public Object apply(FieldRule object) {
        return object instanceof AuthenticationRequest ? ((AuthenticationRequest) object).getThreeDSMethodURL() : null;
    }

}
