/*
 * Passes a ProtocolMessage value to addMessageExtension on an AuthenticationRequest and reports
 * NOT_APPLICABLE, FAILURE or SUCCESS to the rule set.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet.Outcome;

final class AuthenticationRequestMessageExtensionSetter implements RuleApplier<FieldRule, Object, Outcome> {

    @Override
    public Outcome apply(final FieldRule rule, final Object value) {
        Outcome outcome = Outcome.NOT_APPLICABLE;
        if (rule instanceof AuthenticationRequest) {
            // A value that castOrNull cannot give as a ProtocolMessage keeps FAILURE and adds
            // nothing to the request.
            outcome = Outcome.FAILURE;
            final ProtocolMessage cast = ValueWrapper.castOrNull(ProtocolMessage.class, value);
            if (cast != null) {
                ((AuthenticationRequest) rule).addMessageExtension(cast);
                outcome = Outcome.SUCCESS;
            }
        }
        return outcome;
    }
}
