package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleExtractor;

final class SummaryCodeGetter implements RuleExtractor<FieldRule, Object> {
    @Override // app.bind.core.RuleExtractor
    public Object apply(FieldRule fieldRule) {
        // Null comes back for non-ErrorSummary rules and for null input.
        if (fieldRule instanceof ErrorSummary) {
            return ((ErrorSummary) fieldRule).getErrorCode();
        }
        return null;
    }
}
