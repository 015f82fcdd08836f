/*
 * Hands the raw value straight to ThreeDSInfo.fromValue, with no null or type check here.
 */
package app.bind;

import app.bind.core.ValueFunction;

final class AuthenticationRequestThreeDSServerStartVersionConverter implements ValueFunction<Object, Object> {

    @Override
    public Object apply(Object object) {
        return ThreeDSInfo.fromValue(object);
    }

}
