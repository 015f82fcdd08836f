/*
 * Returns getErrorCode of an ErrorSummary, and null when the rule is null or any other FieldRule
 * type.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class ErrorSummaryErrorCodeGetter implements ValueFunction<FieldRule, Object> {
    @Override // app.bind.core.ValueFunction
    public Object apply(FieldRule fieldRule) {
        if (fieldRule instanceof ErrorSummary) {
            return ((ErrorSummary) fieldRule).getErrorCode();
        }
        return null;
    }
}
