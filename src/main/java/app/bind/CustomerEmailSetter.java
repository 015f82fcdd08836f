package app.bind;

import app.bind.core.BiTransformer;
import app.bind.core.FieldRule;
import app.bind.core.ValueWrapper;
import app.bind.core.model.rules.RuleSet.RuleResult;

final class CustomerEmailSetter implements BiTransformer<FieldRule, Object, RuleResult> {

  @Override
  public RuleResult apply(final FieldRule target, final Object value) {
    // Non-ChallengeConfig targets, null included, stay NOT_APPLICABLE; a null String cast leaves
    // FAILURE and the email unchanged.
    RuleResult result = RuleResult.NOT_APPLICABLE;
    if (target instanceof ChallengeConfig) {
      result = RuleResult.FAILURE;
      final String casted = ValueWrapper.cast(String.class, value);
      if (casted != null) {
        ((ChallengeConfig)target).setCustomerEmail(casted);
        result = RuleResult.SUCCESS;
      }
    }
    return result;
  }

}
