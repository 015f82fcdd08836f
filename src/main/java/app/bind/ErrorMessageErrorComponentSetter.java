/*
 * Sets an ErrorMessage's error component when the value casts to Category, reporting SUCCESS,
 * FAILURE or NOT_APPLICABLE.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet.Outcome;

final class ErrorMessageErrorComponentSetter implements RuleApplier<FieldRule, Object, Outcome> {

    @Override
    public Outcome apply(final FieldRule rule, final Object value) {
        Outcome outcome = Outcome.NOT_APPLICABLE;
        if (rule instanceof ErrorMessage) {
            // Preset to FAILURE so a value that castOrNull cannot give as a Category leaves the
            // component unchanged.
            outcome = Outcome.FAILURE;
            final Category cast = ValueWrapper.castOrNull(Category.class, value);
            if (cast != null) {
                ((ErrorMessage) rule).setErrorComponent(cast);
                outcome = Outcome.SUCCESS;
            }
        }
        return outcome;
    }
}
