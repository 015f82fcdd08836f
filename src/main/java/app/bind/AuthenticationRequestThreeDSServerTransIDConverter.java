/*
 * Wraps any raw value in a StringField: each call makes a fresh field and assigns the input to it.
 */
package app.bind;

import app.bind.core.ValueFunction;

final class AuthenticationRequestThreeDSServerTransIDConverter implements ValueFunction<Object, Object> {
    @Override // app.bind.core.ValueFunction
    public Object apply(Object obj) {
        StringField stringField = new StringField();
        stringField.assign(obj);
        return stringField;
    }
}
