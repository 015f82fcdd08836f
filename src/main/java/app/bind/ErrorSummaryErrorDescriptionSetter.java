/*
 * Sets the error description of an ErrorSummary from a value cast to String, reporting
 * NOT_APPLICABLE, FAILURE or SUCCESS as a RuleSet.Outcome.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet;

final class ErrorSummaryErrorDescriptionSetter implements RuleApplier<FieldRule, Object, RuleSet.Outcome> {
    @Override // app.bind.core.RuleApplier
    public RuleSet.Outcome apply(FieldRule fieldRule, Object obj) {
        RuleSet.Outcome outcome = RuleSet.Outcome.NOT_APPLICABLE;
        if (fieldRule instanceof ErrorSummary) {
            outcome = RuleSet.Outcome.FAILURE;
            String str = ValueWrapper.castOrNull(String.class, obj);
            if (str != null) {
                ((ErrorSummary) fieldRule).setErrorDescription(str);
                // Returns directly after setting, so the FAILURE stored in outcome is returned
                // only when the cast gives null.
                return RuleSet.Outcome.SUCCESS;
            }
        }
        return outcome;
    }
}
