/*
 * Wraps the raw value in a new StringField through assign and returns that StringField.
 */
package app.bind;

import app.bind.core.ValueFunction;

final class AccountRequestThreeDSServerTransIDConverter implements ValueFunction<Object, Object>
{
    @Override
    public Object apply(final Object one)
    {
        final StringField o = new StringField();
        o.assign(one);
        return o;
    }
}
