/*
 * Reads sdkTransID from an AuthRequest.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class AuthRequestSdkTransIDGetter implements ValueFunction<FieldRule, Object> {

  @Override
  public Object apply(final FieldRule t) {
    // Left null for any target that is not an AuthRequest, null included.
    Object result = null;
    if (t instanceof AuthRequest) {
      final AuthRequest value = (AuthRequest) t;
      result = value.getSdkTransID();
    }
    return result;
  }

}
