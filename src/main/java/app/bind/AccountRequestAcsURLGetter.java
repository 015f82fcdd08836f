/*
 * Reads acsURL from an AccountRequest, and any other FieldRule, or null, yields null.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class AccountRequestAcsURLGetter implements ValueFunction<FieldRule, Object> {

    @Override
    public Object apply(FieldRule object) {
        return object instanceof AccountRequest ? ((AccountRequest) object).getAcsURL() : null;
    }

}
