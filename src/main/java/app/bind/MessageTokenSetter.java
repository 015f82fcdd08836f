package app.bind;

import d.f.a.b.FieldRule;
import d.f.a.b.RuleApplier;
import d.f.a.b.ValueWrapper;
import d.f.a.b.a.a.RuleSet;

final class MessageTokenSetter implements RuleApplier<FieldRule, Object, RuleSet.Outcome> {
    @Override // d.f.a.b.RuleApplier
    public RuleSet.Outcome apply(FieldRule fieldRule, Object obj) {
        // Other rule types stay NOT_APPLICABLE; a matching rule reports FAILURE unless the value
        // is already a StringField, so plain strings must be wrapped first.
        RuleSet.Outcome outcome = RuleSet.Outcome.NOT_APPLICABLE;
        if (fieldRule instanceof AccountRequest) {
            outcome = RuleSet.Outcome.FAILURE;
            StringField stringField = ValueWrapper.cast(StringField.class, obj);
            if (stringField != null) {
                ((AccountRequest) fieldRule).setMessageToken(stringField);
                return RuleSet.Outcome.SUCCESS;
            }
        }
        return outcome;
    }
}
