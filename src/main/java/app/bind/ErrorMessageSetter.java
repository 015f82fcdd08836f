package app.bind;

import app.bind.core.BiTransformer;
import app.bind.core.FieldRule;
import app.bind.core.ValueWrapper;
import app.bind.core.model.rules.RuleSet.RuleResult;

final class ErrorMessageSetter implements BiTransformer<FieldRule, Object, RuleResult> {

  @Override
  public RuleResult apply(final FieldRule target, final Object value) {
    // Non-ErrorDetails targets, null included, stay NOT_APPLICABLE; a null String cast leaves
    // FAILURE and the message unchanged.
    RuleResult result = RuleResult.NOT_APPLICABLE;
    if (target instanceof ErrorDetails) {
      result = RuleResult.FAILURE;
      final String casted = ValueWrapper.cast(String.class, value);
      if (casted != null) {
        ((ErrorDetails)target).setErrorMessage(casted);
        result = RuleResult.SUCCESS;
      }
    }
    return result;
  }

}
