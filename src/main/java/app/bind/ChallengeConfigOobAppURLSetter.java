/*
 * Binds a UrlField onto a ChallengeConfig's oobAppURL and reports SUCCESS, FAILURE or
 * NOT_APPLICABLE.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet.Outcome;

final class ChallengeConfigOobAppURLSetter implements RuleApplier<FieldRule, Object, Outcome> {

    @Override
    public Outcome apply(final FieldRule rule, final Object value) {
        Outcome outcome = Outcome.NOT_APPLICABLE;
        if (rule instanceof ChallengeConfig) {
            // FAILURE is set before the cast, so a null from castOrNull for UrlField leaves the
            // URL unchanged.
            outcome = Outcome.FAILURE;
            final UrlField cast = ValueWrapper.castOrNull(UrlField.class, value);
            if (cast != null) {
                ((ChallengeConfig) rule).setOobAppURL(cast);
                outcome = Outcome.SUCCESS;
            }
        }
        return outcome;
    }
}
