/*
 * Sets authenticationType on an AccountRequest from a ResponseCode, the type
 * AccountRequestAuthenticationTypeConverter produces, and returns an Outcome: NOT_APPLICABLE for
 * other targets, FAILURE when castOrNull gives null, and SUCCESS otherwise.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet.Outcome;

final class AccountRequestAuthenticationTypeSetter implements RuleApplier<FieldRule, Object, Outcome> {

  @Override
  public Outcome apply(final FieldRule target, final Object value) {
    Outcome result = Outcome.NOT_APPLICABLE;
    if (target instanceof AccountRequest) {
      result = Outcome.FAILURE;
      final ResponseCode casted = ValueWrapper.castOrNull(ResponseCode.class, value);
      if (casted != null) {
        ((AccountRequest)target).setAuthenticationType(casted);
        result = Outcome.SUCCESS;
      }
    }
    return result;
  }

}
