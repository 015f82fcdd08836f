package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleExtractor;

final class ChallengeSelectInfoRule1 implements RuleExtractor<FieldRule, Object> {
    @Override // app.bind.core.RuleExtractor
    public Object apply(FieldRule fieldRule) {
        // Only ChallengeConfig rules answer; every other type, or null, gets null.
        if (fieldRule instanceof ChallengeConfig) {
            return ((ChallengeConfig) fieldRule).getMessageExtensions();
        }
        return null;
    }
}
