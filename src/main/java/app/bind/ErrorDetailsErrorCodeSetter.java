/*
 * Sets the error code of an ErrorDetails from a value cast to String and reports the outcome.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet.Outcome;

final class ErrorDetailsErrorCodeSetter implements RuleApplier<FieldRule, Object, Outcome> {

    @Override
    public Outcome apply(final FieldRule rule, final Object value) {
        Outcome outcome = Outcome.NOT_APPLICABLE;
        // ErrorMessage rules, which ErrorCodeGetter also reads, are NOT_APPLICABLE here, as are
        // null and other types.
        if (rule instanceof ErrorDetails) {
            outcome = Outcome.FAILURE;
            final String cast = ValueWrapper.castOrNull(String.class, value);
            if (cast != null) {
                ((ErrorDetails) rule).setErrorCode(cast);
                outcome = Outcome.SUCCESS;
            }
        }
        return outcome;
    }
}
