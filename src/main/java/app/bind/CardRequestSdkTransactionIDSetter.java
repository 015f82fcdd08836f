/*
 * Stores a String value as the SDK transaction ID of a CardRequest and reports the outcome to the
 * rule set.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet.Outcome;

final class CardRequestSdkTransactionIDSetter implements RuleApplier<FieldRule, Object, Outcome> {
    CardRequestSdkTransactionIDSetter() {
    }

    @Override
    public Outcome apply(FieldRule ruleBase, Object value) {
        // NOT_APPLICABLE unless the target is a CardRequest. FAILURE when castOrNull gives null, and
        // setValue then isn't called.
        Outcome outcome = Outcome.NOT_APPLICABLE;
        if (ruleBase instanceof CardRequest) {
            outcome = Outcome.FAILURE;
            String value2 = ValueWrapper.castOrNull(String.class, value);
            if (value2 != null) {
                ((CardRequest) ruleBase).setSdkTransactionID(value2);
                // SUCCESS is recorded only after setSdkTransactionID returns, so an exception
                // there propagates instead of being reported as success.
                outcome = Outcome.SUCCESS;
            }
        }
        return outcome;
    }
}
