/*
 * Binds a Boolean to a ProtocolMessage's criticalityIndicator. A null or non-ProtocolMessage rule
 * gives NOT_APPLICABLE and a null cast gives FAILURE. Otherwise the value is set and the result is
 * SUCCESS.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet.Outcome;

final class ProtocolMessageCriticalityIndicatorSetter implements RuleApplier<FieldRule, Object, Outcome> {

    @Override
    public Outcome apply(final FieldRule rule, final Object value) {
        Outcome outcome = Outcome.NOT_APPLICABLE;
        if (rule instanceof ProtocolMessage) {
            // Set before the cast, so a rejected value returns FAILURE without touching the
            // indicator.
            outcome = Outcome.FAILURE;
            final Boolean cast = ValueWrapper.castOrNull(Boolean.class, value);
            if (cast != null) {
                ((ProtocolMessage) rule).setCriticalityIndicator(cast);
                outcome = Outcome.SUCCESS;
            }
        }
        return outcome;
    }
}
