/*
 * Sets dsTransID on an AccountRequest from a StringField value and returns an Outcome:
 * NOT_APPLICABLE for other targets, FAILURE when castOrNull gives null, and SUCCESS after the
 * write.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet;

final class AccountRequestDsTransIDSetter implements RuleApplier<FieldRule, Object, RuleSet.Outcome> {
    @Override // app.bind.core.RuleApplier
    public RuleSet.Outcome apply(FieldRule fieldRule, Object obj) {
        RuleSet.Outcome outcome = RuleSet.Outcome.NOT_APPLICABLE;
        if (fieldRule instanceof AccountRequest) {
            outcome = RuleSet.Outcome.FAILURE;
            // Unlike the setters for String fields, this cast targets StringField.
            StringField stringField = ValueWrapper.castOrNull(StringField.class, obj);
            if (stringField != null) {
                ((AccountRequest) fieldRule).setDsTransID(stringField);
                return RuleSet.Outcome.SUCCESS;
            }
        }
        return outcome;
    }
}
