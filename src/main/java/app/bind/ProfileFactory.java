package app.bind;

import app.bind.core.RuleExtractor;

final class ProfileFactory implements RuleExtractor<Object, Object> {
    @Override // app.bind.core.RuleExtractor
    public Object apply(Object obj) {
        // Produces the TagCode type that RequestProfileSetter accepts; parsing sits in fromValue.
        return TagCode.fromValue(obj);
    }
}
