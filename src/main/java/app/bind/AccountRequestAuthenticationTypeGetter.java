/*
 * Reads authenticationType from an AccountRequest so that the rule table can fetch it, returning
 * the value as stored with no conversion.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class AccountRequestAuthenticationTypeGetter implements ValueFunction<FieldRule, Object> {
    AccountRequestAuthenticationTypeGetter() {
    }

    @Override
    public Object apply(FieldRule ruleBase) {
        if (ruleBase instanceof AccountRequest) {
            return ((AccountRequest) ruleBase).getAuthenticationType();
        }
        // Non-AccountRequest inputs return null, indistinguishable from an unset authenticationType.
        return null;
    }
}
