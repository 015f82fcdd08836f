package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.schema.rules.RuleSet;

/**
 * Binds label on an AuthRequest from a String. Other targets, including null, return
 * NOT_APPLICABLE.
 */
final class AuthLabelSetter implements RuleApplier<FieldRule, Object, RuleSet.RuleOutcome> {

    @Override
    public RuleSet.RuleOutcome apply(FieldRule object, Object value) {
        RuleSet.RuleOutcome outcome = RuleSet.RuleOutcome.NOT_APPLICABLE;
        if (object instanceof AuthRequest) {
            // Stays FAILURE, with the field untouched, when castOrNull returns null.
            outcome = RuleSet.RuleOutcome.FAILURE;
            String valueToBind = ValueWrapper.castOrNull(String.class, value);
            if (valueToBind != null) {
                ((AuthRequest) object).setLabel(valueToBind);
                outcome = RuleSet.RuleOutcome.SUCCESS;
            }
        }
        return outcome;
    }

}
