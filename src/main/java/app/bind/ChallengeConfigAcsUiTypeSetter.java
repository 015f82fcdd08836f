/*
 * Binds an ElementValue onto a ChallengeConfig's acsUiType and answers NOT_APPLICABLE for other
 * targets, including null.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet.Outcome;

final class ChallengeConfigAcsUiTypeSetter implements RuleApplier<FieldRule, Object, Outcome> {

    @Override
    public Outcome apply(final FieldRule rule, final Object value) {
        Outcome outcome = Outcome.NOT_APPLICABLE;
        if (rule instanceof ChallengeConfig) {
            // FAILURE is set before the cast, so a null from castOrNull reports failure and skips
            // the setter.
            outcome = Outcome.FAILURE;
            final ElementValue cast = ValueWrapper.castOrNull(ElementValue.class, value);
            if (cast != null) {
                ((ChallengeConfig) rule).setAcsUiType(cast);
                outcome = Outcome.SUCCESS;
            }
        }
        return outcome;
    }
}
