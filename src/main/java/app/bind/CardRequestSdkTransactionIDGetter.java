/*
 * Returns a CardRequest rule's sdkTransactionID; a null rule or any other rule type gives null
 * rather than an exception.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class CardRequestSdkTransactionIDGetter implements ValueFunction<FieldRule, Object> {
    CardRequestSdkTransactionIDGetter() {
    }

    @Override
    public Object apply(FieldRule ruleBase) {
        if (ruleBase instanceof CardRequest) {
            return ((CardRequest) ruleBase).getSdkTransactionID();
        }
        return null;
    }
}
