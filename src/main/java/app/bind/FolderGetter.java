package app.bind;

import d.f.a.b.FieldRule;
import d.f.a.b.RuleExtractor;

final class FolderGetter implements RuleExtractor<FieldRule, Object> {
    @Override // d.f.a.b.RuleExtractor
    public Object apply(FieldRule fieldRule) {
        // Null comes back for non-ErrorSummary rules and for null input.
        if (fieldRule instanceof ErrorSummary) {
            return ((ErrorSummary) fieldRule).getErrorCode();
        }
        return null;
    }
}
