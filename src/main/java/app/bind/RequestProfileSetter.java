package app.bind;

import d.f.a.b.FieldRule;
import d.f.a.b.RuleApplier;
import d.f.a.b.ValueWrapper;
import d.f.a.b.a.a.RuleSet;

final class RequestProfileSetter implements RuleApplier<FieldRule, Object, RuleSet.Outcome> {
    @Override // d.f.a.b.RuleApplier
    public RuleSet.Outcome apply(FieldRule fieldRule, Object obj) {
        // Non-ThreeDSRequestSpec rules stay NOT_APPLICABLE; a match needs an already-built
        // TagCode, so raw values report FAILURE and nothing is set.
        RuleSet.Outcome outcome = RuleSet.Outcome.NOT_APPLICABLE;
        if (fieldRule instanceof ThreeDSRequestSpec) {
            outcome = RuleSet.Outcome.FAILURE;
            TagCode tagCode = ValueWrapper.cast(TagCode.class, obj);
            if (tagCode != null) {
                ((ThreeDSRequestSpec) fieldRule).setRequestor(tagCode);
                return RuleSet.Outcome.SUCCESS;
            }
        }
        return outcome;
    }
}
