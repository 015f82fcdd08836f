/*
 * Sets data on a ProtocolMessage rule. The cast targets Object, so any value that castOrNull
 * returns as non-null is stored. A null or non-ProtocolMessage rule gives NOT_APPLICABLE, and a
 * null result from castOrNull gives FAILURE.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet.Outcome;

final class ProtocolMessageDataSetter implements RuleApplier<FieldRule, Object, Outcome> {

    @Override
    public Outcome apply(final FieldRule rule, final Object value) {
        Outcome outcome = Outcome.NOT_APPLICABLE;
        if (rule instanceof ProtocolMessage) {
            outcome = Outcome.FAILURE;
            final Object cast = ValueWrapper.castOrNull(Object.class, value);
            if (cast != null) {
                ((ProtocolMessage) rule).setData(cast);
                outcome = Outcome.SUCCESS;
            }
        }
        return outcome;
    }
}
