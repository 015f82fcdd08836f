package app.bind;

import app.bind.core.RuleExtractor;

final class TokenFactoryTwo implements RuleExtractor<Object, Object> {
    @Override // app.bind.core.RuleExtractor
    public Object apply(Object obj) {
        // Each call builds a fresh StringField and never returns null.
        StringField stringField = new StringField();
        stringField.assign(obj);
        return stringField;
    }
}
