/*
 * Returns false for an AuthenticationRequest or null; any other FieldRule throws
 * ClassCastException at the cast.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class AuthenticationRequestMessageExtensionRequired implements ValueFunction<FieldRule, Boolean> {

    @Override
    public Boolean apply(final FieldRule rule) {
        final AuthenticationRequest host = (AuthenticationRequest) rule;
        return false;
    }
}
