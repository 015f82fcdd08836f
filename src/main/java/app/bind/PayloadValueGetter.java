package app.bind;

import d.f.a.b.FieldRule;
import d.f.a.b.RuleExtractor;

final class PayloadValueGetter implements RuleExtractor<FieldRule, Object> {
    @Override // d.f.a.b.RuleExtractor
    public Object apply(FieldRule fieldRule) {
        // Any other rule type, or null, yields null, same as an unset ID.
        if (fieldRule instanceof ErrorMessage) {
            return ((ErrorMessage) fieldRule).getSdkTransID();
        }
        return null;
    }
}
