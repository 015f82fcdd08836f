/*
 * Turns a raw bound value into a new StringField on each call, filled through that field's assign.
 */
package app.bind;

import app.bind.core.ValueFunction;

final class StringFieldConverter implements ValueFunction<Object, Object> {
    @Override // app.bind.core.ValueFunction
    public Object apply(Object obj) {
        StringField stringField = new StringField();
        stringField.assign(obj);
        return stringField;
    }
}
