/*
 * Turns the raw value into the server end version by delegating to ThreeDSInfo.fromValue.
 */
package app.bind;

import app.bind.core.ValueFunction;

final class AuthenticationRequestThreeDSServerEndVersionConverter implements ValueFunction<Object, Object> {

    @Override
    public Object apply(final Object value) {
        return ThreeDSInfo.fromValue(value);
    }
}
