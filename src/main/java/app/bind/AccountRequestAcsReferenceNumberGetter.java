/*
 * Reads acsReferenceNumber from an AccountRequest, and any other FieldRule, null included, yields
 * null.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class AccountRequestAcsReferenceNumberGetter implements ValueFunction<FieldRule, Object> {

    @Override
    public Object apply(FieldRule object) {
        return object instanceof AccountRequest ? ((AccountRequest) object).getAcsReferenceNumber() : null;
    }

}
