/*
 * Answers false for a ProtocolMessage or null; the cast throws ClassCastException for any other
 * rule type.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class ProtocolMessageIdRequired implements ValueFunction<FieldRule, Boolean> {

    @Override
    public Boolean apply(FieldRule object) {
        ProtocolMessage message = (ProtocolMessage) object;
        return false;
    }

}
