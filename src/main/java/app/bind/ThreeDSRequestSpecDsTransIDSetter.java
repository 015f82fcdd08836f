/*
 * Binds a StringField to a ThreeDSRequestSpec's dsTransID. The Outcome tells the caller whether
 * the rule matched and whether the value was stored. A successful call ends in SUCCESS after
 * setDsTransID has run.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet.Outcome;

final class ThreeDSRequestSpecDsTransIDSetter implements RuleApplier<FieldRule, Object, Outcome> {
    /**
     * The constructor is package-private, so only classes in app.bind can create this setter.
     */
    ThreeDSRequestSpecDsTransIDSetter() {
    }

    @Override
    public Outcome apply(FieldRule ruleBase, Object value) {
        // Non-ThreeDSRequestSpec targets give NOT_APPLICABLE. FAILURE when castOrNull to StringField
        // returns null, so dsTransID is left unchanged.
        Outcome outcome = Outcome.NOT_APPLICABLE;
        if (ruleBase instanceof ThreeDSRequestSpec) {
            outcome = Outcome.FAILURE;
            StringField value2 = ValueWrapper.castOrNull(StringField.class, value);
            if (value2 != null) {
                ((ThreeDSRequestSpec) ruleBase).setDsTransID(value2);
                outcome = Outcome.SUCCESS;
            }
        }
        return outcome;
    }
}
