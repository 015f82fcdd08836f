/*
 * Wraps raw rule data in a new StringField through assign, returning a fresh instance on every
 * call.
 */
package app.bind;

import app.bind.core.ValueFunction;

final class ErrorMessageSdkTransIDConverter implements ValueFunction<Object, Object> {

    @Override
    public Object apply(Object object) {
        StringField target = new StringField();
        target.assign(object);
        return target;
    }

}
