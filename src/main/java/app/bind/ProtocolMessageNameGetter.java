/*
 * Reads name from a ProtocolMessage rule; a null rule or any other FieldRule type gives null.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class ProtocolMessageNameGetter implements ValueFunction<FieldRule, Object> {

    @Override
    public Object apply(final FieldRule rule) {
        return rule instanceof ProtocolMessage ? ((ProtocolMessage) rule).getName() : null;
    }
}
