package app.bind;

import app.bind.core.ValueFunction;

final class UrlFieldFactory implements ValueFunction<Object, Object> {
    UrlFieldFactory() {
    }

    @Override
    public Object apply(Object obj) {
        // A new UrlField every call, and obj goes to setValue as given.
        UrlField urlField = new UrlField();
        urlField.setValue(obj);
        return urlField;
    }
}
