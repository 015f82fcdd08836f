package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleExtractor;

final class MessageQueryGetter implements RuleExtractor<FieldRule, Object> {
    @Override // app.bind.core.RuleExtractor
    public Object apply(FieldRule fieldRule) {
        // Other rule types and null input both yield null, not an exception.
        if (fieldRule instanceof AccountRequest) {
            return ((AccountRequest) fieldRule).getMessageQuery();
        }
        return null;
    }
}
