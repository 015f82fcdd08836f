package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleExtractor;

final class ChallengeInfoTextRule1 implements RuleExtractor<FieldRule, Object> {
    @Override // app.bind.core.RuleExtractor
    public Object apply(FieldRule fieldRule) {
        // Returns null for other rule types and for null input alike.
        if (fieldRule instanceof ChallengeConfig) {
            return ((ChallengeConfig) fieldRule).getBillingAddress();
        }
        return null;
    }
}
