package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet.Outcome;

final class SecurityTierMediumSetter implements RuleApplier<FieldRule, Object, Outcome> {
    SecurityTierMediumSetter() {
    }

    @Override
    public Outcome apply(FieldRule ruleBase, Object value) {
        // NOT_APPLICABLE unless ruleBase is a SecurityTier. FAILURE when castOrNull yields null,
        // leaving the medium field unchanged rather than cleared.
        Outcome outcome = Outcome.NOT_APPLICABLE;
        if (ruleBase instanceof SecurityTier) {
            outcome = Outcome.FAILURE;
            UrlField urlField = ValueWrapper.castOrNull(UrlField.class, value);
            if (urlField != null) {
                ((SecurityTier) ruleBase).setMedium(urlField);
                outcome = Outcome.SUCCESS;
            }
        }
        return outcome;
    }
}
