package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.schema.rules.RuleSet;

/**
 * Binds cardholderInfo on an AuthenticationRequest from a UrlField value. Any other target,
 * including null, returns NOT_APPLICABLE.
 */
final class AuthenticationCardholderInfoSetter implements RuleApplier<FieldRule, Object, RuleSet.RuleOutcome> {

    @Override
    public RuleSet.RuleOutcome apply(FieldRule object, Object value) {
        RuleSet.RuleOutcome outcome = RuleSet.RuleOutcome.NOT_APPLICABLE;
        if (object instanceof AuthenticationRequest) {
            // Stays FAILURE, with the field untouched, when castOrNull returns null.
            outcome = RuleSet.RuleOutcome.FAILURE;
            UrlField valueToBind = ValueWrapper.castOrNull(UrlField.class, value);
            if (valueToBind != null) {
                ((AuthenticationRequest) object).setCardholderInfo(valueToBind);
                outcome = RuleSet.RuleOutcome.SUCCESS;
            }
        }
        return outcome;
    }

}
