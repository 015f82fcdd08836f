/*
 * Reads dsTransID from an AccountRequest.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class AccountRequestDsTransIDGetter implements ValueFunction<FieldRule, Object> {
    @Override // app.bind.core.ValueFunction
    public Object apply(FieldRule fieldRule) {
        if (fieldRule instanceof AccountRequest) {
            return ((AccountRequest) fieldRule).getDsTransID();
        }
        // Reached for any other FieldRule and for null, because instanceof is false for null.
        return null;
    }
}
