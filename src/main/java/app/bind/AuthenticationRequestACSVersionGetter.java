/*
 * Returns an AuthenticationRequest's ACS version, or null when the rule is null or of another
 * type.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class AuthenticationRequestACSVersionGetter implements ValueFunction<FieldRule, Object> {

    @Override
    public Object apply(final FieldRule rule) {
        return rule instanceof AuthenticationRequest ? ((AuthenticationRequest) rule).getACSVersion() : null;
    }
}
