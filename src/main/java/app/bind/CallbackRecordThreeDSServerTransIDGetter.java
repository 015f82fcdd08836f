/*
 * Reads threeDSServerTransID from a rule that is a CallbackRecord.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class CallbackRecordThreeDSServerTransIDGetter implements ValueFunction<FieldRule, Object> {
    CallbackRecordThreeDSServerTransIDGetter() {
    }

    @Override
    public Object apply(FieldRule ruleBase) {
        if (ruleBase instanceof CallbackRecord) {
            return ((CallbackRecord) ruleBase).getThreeDSServerTransID();
        }
        // Other rule types and null give null, which callers cannot tell apart from a record whose
        // ID is null.
        return null;
    }
}
