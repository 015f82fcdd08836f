package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.schema.rules.RuleSet;

/**
 * Binds authRequest on a ChallengeConfig from a MessageAddress value. Other targets, including
 * null, return NOT_APPLICABLE.
 */
final class ChallengeAuthRequestSetter implements RuleApplier<FieldRule, Object, RuleSet.RuleOutcome> {

    @Override
    public RuleSet.RuleOutcome apply(FieldRule object, Object value) {
        RuleSet.RuleOutcome outcome = RuleSet.RuleOutcome.NOT_APPLICABLE;
        if (object instanceof ChallengeConfig) {
            // Stays FAILURE, with the field untouched, when castOrNull returns null.
            outcome = RuleSet.RuleOutcome.FAILURE;
            MessageAddress valueToBind = ValueWrapper.castOrNull(MessageAddress.class, value);
            if (valueToBind != null) {
                ((ChallengeConfig) object).setAuthRequest(valueToBind);
                outcome = RuleSet.RuleOutcome.SUCCESS;
            }
        }
        return outcome;
    }

}
