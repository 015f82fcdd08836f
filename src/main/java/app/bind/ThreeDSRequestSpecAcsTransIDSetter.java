/*
 * Binds a StringField to a ThreeDSRequestSpec's acsTransID and returns an Outcome: NOT_APPLICABLE
 * for a null or other-typed rule, FAILURE when castOrNull gives null, SUCCESS once the field is
 * set.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet.Outcome;

final class ThreeDSRequestSpecAcsTransIDSetter implements RuleApplier<FieldRule, Object, Outcome> {

    @Override
    public Outcome apply(final FieldRule rule, final Object value) {
        Outcome outcome = Outcome.NOT_APPLICABLE;
        if (rule instanceof ThreeDSRequestSpec) {
            // Set before casting, so a value that fails the cast keeps acsTransID as it was.
            outcome = Outcome.FAILURE;
            final StringField cast = ValueWrapper.castOrNull(StringField.class, value);
            if (cast != null) {
                ((ThreeDSRequestSpec) rule).setAcsTransID(cast);
                outcome = Outcome.SUCCESS;
            }
        }
        return outcome;
    }
}
