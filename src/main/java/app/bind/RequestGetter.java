package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleExtractor;

final class RequestGetter implements RuleExtractor<FieldRule, Object> {
    @Override // app.bind.core.RuleExtractor
    public Object apply(FieldRule fieldRule) {
        // Other rule types and null input both produce null, not an exception.
        if (fieldRule instanceof ThreeDSRequestSpec) {
            return ((ThreeDSRequestSpec) fieldRule).getVersion();
        }
        return null;
    }
}
