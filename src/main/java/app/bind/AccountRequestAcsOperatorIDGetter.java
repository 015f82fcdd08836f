/*
 * Reads acsOperatorID from an AccountRequest so that the rule table can fetch the value through
 * the ValueFunction interface.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class AccountRequestAcsOperatorIDGetter implements ValueFunction<FieldRule, Object> {
    AccountRequestAcsOperatorIDGetter() {
    }

    @Override
    public Object apply(FieldRule ruleBase) {
        if (ruleBase instanceof AccountRequest) {
            return ((AccountRequest) ruleBase).getAcsOperatorID();
        }
        // Non-AccountRequest inputs return null, like an unset meta value.
        return null;
    }
}
