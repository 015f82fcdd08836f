/*
 * Stores a String interactionCounter on a ThreeDSRequestSpec and reports the outcome; MapBinder
 * throws MessageParseException when this returns FAILURE.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet;

final class ThreeDSRequestSpecInteractionCounterSetter implements RuleApplier<FieldRule, Object, RuleSet.Outcome> {
    @Override // app.bind.core.RuleApplier
    public RuleSet.Outcome apply(FieldRule fieldRule, Object obj) {
        RuleSet.Outcome outcome = RuleSet.Outcome.NOT_APPLICABLE;
        if (fieldRule instanceof ThreeDSRequestSpec) {
            // FAILURE here means the target is right but the value is not a String or is null; the
            // counter keeps its old value.
            outcome = RuleSet.Outcome.FAILURE;
            String str = ValueWrapper.castOrNull(String.class, obj);
            if (str != null) {
                ((ThreeDSRequestSpec) fieldRule).setInteractionCounter(str);
                return RuleSet.Outcome.SUCCESS;
            }
        }
        return outcome;
    }
}
