package app.bind;

import app.bind.core.ValueFunction;

final class SecurityTierHighConverter implements ValueFunction<Object, Object> {
    SecurityTierHighConverter() {
    }

    @Override
    public Object apply(Object obj) {
        // A new UrlField per call, parsed from obj by assign.
        UrlField urlField = new UrlField();
        urlField.assign(obj);
        return urlField;
    }
}
