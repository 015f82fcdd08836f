/*
 * Writes a ProtocolVersion into an ErrorMessage's messageVersion and returns an Outcome:
 * NOT_APPLICABLE for a null or non-ErrorMessage rule, FAILURE if castOrNull returns null, SUCCESS
 * after the value is stored.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet.Outcome;

final class ErrorMessageMessageVersionSetter implements RuleApplier<FieldRule, Object, Outcome> {

    @Override
    public Outcome apply(final FieldRule rule, final Object value) {
        Outcome outcome = Outcome.NOT_APPLICABLE;
        if (rule instanceof ErrorMessage) {
            // Set before casting, so a value that fails the cast leaves messageVersion untouched.
            outcome = Outcome.FAILURE;
            final ProtocolVersion cast = ValueWrapper.castOrNull(ProtocolVersion.class, value);
            if (cast != null) {
                ((ErrorMessage) rule).setMessageVersion(cast);
                outcome = Outcome.SUCCESS;
            }
        }
        return outcome;
    }
}
