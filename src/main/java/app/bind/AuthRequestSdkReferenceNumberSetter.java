/*
 * Sets sdkReferenceNumber on an AuthRequest from a String and returns an Outcome: NOT_APPLICABLE
 * for other targets, FAILURE when castOrNull gives null, and SUCCESS after the write.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet.Outcome;

final class AuthRequestSdkReferenceNumberSetter implements RuleApplier<FieldRule, Object, Outcome> {

  @Override
  public Outcome apply(final FieldRule target, final Object value) {
    Outcome result = Outcome.NOT_APPLICABLE;
    if (target instanceof AuthRequest) {
      result = Outcome.FAILURE;
      final String casted = ValueWrapper.castOrNull(String.class, value);
      if (casted != null) {
        ((AuthRequest)target).setSdkReferenceNumber(casted);
        result = Outcome.SUCCESS;
      }
    }
    return result;
  }

}
