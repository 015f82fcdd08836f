/*
 * Reads sdkAppID from an AuthRequest, and any other FieldRule, or null, yields null.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class AuthRequestSdkAppIDGetter implements ValueFunction<FieldRule, Object> {

    @Override
    public Object apply(FieldRule object) {
        return object instanceof AuthRequest ? ((AuthRequest) object).getSdkAppID() : null;
    }

}
