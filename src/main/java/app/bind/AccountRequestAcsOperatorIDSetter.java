/*
 * Writes acsOperatorID on an AccountRequest through the RuleApplier contract and reports whether
 * the write happened as an Outcome.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet;

/**
 * Binds acsOperatorID on an AccountRequest from a String. Other targets, including null, return
 * NOT_APPLICABLE.
 */
final class AccountRequestAcsOperatorIDSetter implements RuleApplier<FieldRule, Object, RuleSet.Outcome> {

    @Override
    public RuleSet.Outcome apply(FieldRule object, Object value) {
        RuleSet.Outcome outcome = RuleSet.Outcome.NOT_APPLICABLE;
        if (object instanceof AccountRequest) {
            // FAILURE becomes the default as soon as the target matches, so a value that
            // castOrNull turns into null leaves acsOperatorID as it was.
            outcome = RuleSet.Outcome.FAILURE;
            String valueToBind = ValueWrapper.castOrNull(String.class, value);
            if (valueToBind != null) {
                ((AccountRequest) object).setAcsOperatorID(valueToBind);
                // Reached only after a non-null String has been stored.
                outcome = RuleSet.Outcome.SUCCESS;
            }
        }
        return outcome;
    }

}
