/*
 * Stores a ThreeDSInfo value as the server end version of an AuthenticationRequest and reports the
 * result as an Outcome.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet.Outcome;

final class AuthenticationRequestThreeDSServerEndVersionSetter implements RuleApplier<FieldRule, Object, Outcome> {

    @Override
    public Outcome apply(final FieldRule rule, final Object value) {
        Outcome outcome = Outcome.NOT_APPLICABLE;
        if (rule instanceof AuthenticationRequest) {
            // Preset to FAILURE, so a value that castOrNull cannot give as ThreeDSInfo leaves the
            // end version untouched.
            outcome = Outcome.FAILURE;
            final ThreeDSInfo cast = ValueWrapper.castOrNull(ThreeDSInfo.class, value);
            if (cast != null) {
                ((AuthenticationRequest) rule).setThreeDSServerEndVersion(cast);
                outcome = Outcome.SUCCESS;
            }
        }
        return outcome;
    }
}
