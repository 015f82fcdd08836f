package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.schema.rules.RuleSet;

/**
 * Binds uiCustomization on a ChallengeConfig from a StringField value. Other targets, including
 * null, return NOT_APPLICABLE.
 */
final class ChallengeUiCustomizationSetter implements RuleApplier<FieldRule, Object, RuleSet.RuleOutcome> {

    @Override
    public RuleSet.RuleOutcome apply(FieldRule object, Object value) {
        RuleSet.RuleOutcome outcome = RuleSet.RuleOutcome.NOT_APPLICABLE;
        if (object instanceof ChallengeConfig) {
            // Stays FAILURE, with the field untouched, when castOrNull returns null.
            outcome = RuleSet.RuleOutcome.FAILURE;
            StringField valueToBind = ValueWrapper.castOrNull(StringField.class, value);
            if (valueToBind != null) {
                ((ChallengeConfig) object).setUiCustomization(valueToBind);
                outcome = RuleSet.RuleOutcome.SUCCESS;
            }
        }
        return outcome;
    }

}
