/*
 * Returns getAcsTransID of an ErrorMessage, and null when the rule is null or any other FieldRule
 * type.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class ErrorMessageAcsTransIDGetter implements ValueFunction<FieldRule, Object> {
    @Override // app.bind.core.ValueFunction
    public Object apply(FieldRule fieldRule) {
        if (fieldRule instanceof ErrorMessage) {
            return ((ErrorMessage) fieldRule).getAcsTransID();
        }
        return null;
    }
}
