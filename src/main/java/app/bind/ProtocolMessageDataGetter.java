/*
 * Reads a message's data for the rule set, returning null both for non-messages and for unset
 * data.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class ProtocolMessageDataGetter implements ValueFunction<FieldRule, Object> {

    @Override
    public Object apply(FieldRule object) {
        return object instanceof ProtocolMessage ? ((ProtocolMessage) object).getData() : null;
    }

}
