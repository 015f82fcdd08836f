package app.bind;

import app.bind.core.ValueFunction;

final class UrlFieldPayloadFactory implements ValueFunction<Object, Object> {
    UrlFieldPayloadFactory() {
    }

    @Override
    public Object apply(Object obj) {
        // Same as UrlFieldFactory: a new UrlField per call, with obj set as given.
        UrlField urlField = new UrlField();
        urlField.setValue(obj);
        return urlField;
    }
}
