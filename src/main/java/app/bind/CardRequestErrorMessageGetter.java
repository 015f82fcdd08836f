/*
 * Returns getErrorSummary from a CardRequest rule, and null for a null rule or any other rule
 * type.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class CardRequestErrorMessageGetter implements ValueFunction<FieldRule, Object> {
    CardRequestErrorMessageGetter() {
    }

    @Override
    public Object apply(FieldRule ruleBase) {
        if (ruleBase instanceof CardRequest) {
            return ((CardRequest) ruleBase).getErrorSummary();
        }
        return null;
    }
}
