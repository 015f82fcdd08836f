package app.bind;

import d.f.a.b.FieldRule;
import d.f.a.b.RuleApplier;
import d.f.a.b.ValueWrapper;
import d.f.a.b.a.a.RuleSet;

final class FolderNameSetter implements RuleApplier<FieldRule, Object, RuleSet.Outcome> {
    @Override // d.f.a.b.RuleApplier
    public RuleSet.Outcome apply(FieldRule fieldRule, Object obj) {
        // Other rule types are NOT_APPLICABLE; an ErrorSummary reports FAILURE and stays untouched
        // unless the value casts to a non-null String.
        RuleSet.Outcome outcome = RuleSet.Outcome.NOT_APPLICABLE;
        if (fieldRule instanceof ErrorSummary) {
            outcome = RuleSet.Outcome.FAILURE;
            String str = ValueWrapper.cast(String.class, obj);
            if (str != null) {
                ((ErrorSummary) fieldRule).setErrorDescription(str);
                return RuleSet.Outcome.SUCCESS;
            }
        }
        return outcome;
    }
}
