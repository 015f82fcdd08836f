/*
 * Writes the converted value into authenticationValue for the binder. The value is accepted only
 * when ValueWrapper.castOrNull yields a MessageAddress, the type that
 * AccountRequestAuthenticationValueConverter builds.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet.Outcome;

final class AccountRequestAuthenticationValueSetter implements RuleApplier<FieldRule, Object, Outcome> {
    AccountRequestAuthenticationValueSetter() {
    }

    @Override
    public Outcome apply(FieldRule ruleBase, Object value) {
        // NOT_APPLICABLE for non-AccountRequest targets. FAILURE if castOrNull returns null, leaving
        // the existing authenticationValue in place.
        Outcome outcome = Outcome.NOT_APPLICABLE;
        if (ruleBase instanceof AccountRequest) {
            outcome = Outcome.FAILURE;
            MessageAddress value2 = ValueWrapper.castOrNull(MessageAddress.class, value);
            if (value2 != null) {
                ((AccountRequest) ruleBase).setAuthenticationValue(value2);
                // SUCCESS is reported only after the setter has stored the value.
                outcome = Outcome.SUCCESS;
            }
        }
        return outcome;
    }
}
