package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.schema.rules.RuleSet;

/**
 * Binds transactionData on a ChallengeConfig from a ColorValue. Other targets, including null,
 * return NOT_APPLICABLE.
 */
final class ChallengeTransactionDataSetter implements RuleApplier<FieldRule, Object, RuleSet.RuleOutcome> {

    @Override
    public RuleSet.RuleOutcome apply(FieldRule object, Object value) {
        RuleSet.RuleOutcome outcome = RuleSet.RuleOutcome.NOT_APPLICABLE;
        if (object instanceof ChallengeConfig) {
            // Stays FAILURE, with the field untouched, when castOrNull returns null.
            outcome = RuleSet.RuleOutcome.FAILURE;
            ColorValue valueToBind = ValueWrapper.castOrNull(ColorValue.class, value);
            if (valueToBind != null) {
                ((ChallengeConfig) object).setTransactionData(valueToBind);
                outcome = RuleSet.RuleOutcome.SUCCESS;
            }
        }
        return outcome;
    }

}
