package app.bind;

import app.bind.core.RuleExtractor;

final class TokenFactoryThree implements RuleExtractor<Object, Object> {
    @Override // app.bind.core.RuleExtractor
    public Object apply(Object obj) {
        // Always returns a new StringField, never null, whatever the input.
        StringField stringField = new StringField();
        stringField.assign(obj);
        return stringField;
    }
}
