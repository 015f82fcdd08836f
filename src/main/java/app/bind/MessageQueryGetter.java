package app.bind;

import d.f.a.b.FieldRule;
import d.f.a.b.RuleExtractor;

final class MessageQueryGetter implements RuleExtractor<FieldRule, Object> {
    @Override // d.f.a.b.RuleExtractor
    public Object apply(FieldRule fieldRule) {
        // Other rule types and null input both yield null, not an exception.
        if (fieldRule instanceof AccountRequest) {
            return ((AccountRequest) fieldRule).getMessageQuery();
        }
        return null;
    }
}
