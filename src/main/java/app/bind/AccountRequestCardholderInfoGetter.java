/*
 * Reads cardholderInfo from an AccountRequest.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class AccountRequestCardholderInfoGetter implements ValueFunction<FieldRule, Object> {

  @Override
  public Object apply(final FieldRule t) {
    // Left null for any target that is not an AccountRequest, null included.
    Object result = null;
    if (t instanceof AccountRequest) {
      final AccountRequest value = (AccountRequest) t;
      result = value.getCardholderInfo();
    }
    return result;
  }

}
