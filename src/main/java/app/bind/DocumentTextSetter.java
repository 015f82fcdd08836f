package app.bind;

import d.f.a.b.FieldRule;
import d.f.a.b.RuleApplier;
import d.f.a.b.ValueWrapper;
import d.f.a.b.a.a.RuleSet;

final class DocumentTextSetter implements RuleApplier<FieldRule, Object, RuleSet.Outcome> {
    @Override // d.f.a.b.RuleApplier
    public RuleSet.Outcome apply(FieldRule fieldRule, Object obj) {
        // Non-ChallengeConfig rules are left NOT_APPLICABLE; a match reports FAILURE unless the
        // value casts to a non-null String.
        RuleSet.Outcome outcome = RuleSet.Outcome.NOT_APPLICABLE;
        if (fieldRule instanceof ChallengeConfig) {
            outcome = RuleSet.Outcome.FAILURE;
            String str = ValueWrapper.cast(String.class, obj);
            if (str != null) {
                ((ChallengeConfig) fieldRule).setBillingAddress(str);
                return RuleSet.Outcome.SUCCESS;
            }
        }
        return outcome;
    }
}
