package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleExtractor;

final class SummaryDescriptionGetter implements RuleExtractor<FieldRule, Object> {
    @Override // app.bind.core.RuleExtractor
    public Object apply(FieldRule fieldRule) {
        // A null result can mean a wrong rule type or an unset description.
        if (fieldRule instanceof ErrorSummary) {
            return ((ErrorSummary) fieldRule).getErrorDescription();
        }
        return null;
    }
}
