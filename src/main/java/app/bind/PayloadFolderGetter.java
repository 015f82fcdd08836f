package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleExtractor;

final class PayloadFolderGetter implements RuleExtractor<FieldRule, Object> {
    @Override // app.bind.core.RuleExtractor
    public Object apply(FieldRule fieldRule) {
        // Any other rule type, or null, yields null, same as an unset ID.
        if (fieldRule instanceof ErrorMessage) {
            return ((ErrorMessage) fieldRule).getAcsTransID();
        }
        return null;
    }
}
