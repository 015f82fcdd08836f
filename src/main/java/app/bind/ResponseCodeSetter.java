package app.bind;

import app.bind.core.BiTransformer;
import app.bind.core.FieldRule;
import app.bind.core.ValueWrapper;
import app.bind.core.model.rules.RuleSet.RuleResult;

final class ResponseCodeSetter implements BiTransformer<FieldRule, Object, RuleResult> {

  @Override
  public RuleResult apply(final FieldRule target, final Object value) {
    // Non-AccountRequest targets, null included, stay NOT_APPLICABLE; if the ResponseCode cast
    // yields null, FAILURE stands and nothing is set.
    RuleResult result = RuleResult.NOT_APPLICABLE;
    if (target instanceof AccountRequest) {
      result = RuleResult.FAILURE;
      final ResponseCode casted = ValueWrapper.cast(ResponseCode.class, value);
      if (casted != null) {
        ((AccountRequest)target).setResponseCode(casted);
        result = RuleResult.SUCCESS;
      }
    }
    return result;
  }

}
