/*
 * Maps any raw value through ColorValue.fromValue, so null and type handling are left to that
 * method.
 */
package app.bind;

import app.bind.core.ValueFunction;

final class AccountRequestAcsChallengeMandatedConverter implements ValueFunction<Object, Object> {

    @Override
    public Object apply(Object object) {
        return ColorValue.fromValue(object);
    }

}
