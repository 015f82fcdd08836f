/*
 * Writes threeDSServerTransID on an ErrorMessage and reports how the binding went as a
 * RuleSet.Outcome.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet;

/**
 * Binds threeDSServerTransID on an ErrorMessage from a StringField. Other targets, including null,
 * return NOT_APPLICABLE.
 */
final class ErrorMessageThreeDSServerTransIDSetter implements RuleApplier<FieldRule, Object, RuleSet.Outcome> {

    @Override
    public RuleSet.Outcome apply(FieldRule object, Object value) {
        RuleSet.Outcome outcome = RuleSet.Outcome.NOT_APPLICABLE;
        if (object instanceof ErrorMessage) {
            // Once the target matches, FAILURE is the default, so a value that castOrNull cannot
            // turn into a StringField, null included, leaves the field untouched.
            outcome = RuleSet.Outcome.FAILURE;
            StringField valueToBind = ValueWrapper.castOrNull(StringField.class, value);
            if (valueToBind != null) {
                ((ErrorMessage) object).setThreeDSServerTransID(valueToBind);
                // SUCCESS is reached only after the setter has run with a non-null StringField.
                outcome = RuleSet.Outcome.SUCCESS;
            }
        }
        return outcome;
    }

}
