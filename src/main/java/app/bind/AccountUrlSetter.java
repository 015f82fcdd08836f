package app.bind;

import app.bind.core.BiTransformer;
import app.bind.core.FieldRule;
import app.bind.core.ValueWrapper;
import app.bind.core.model.rules.RuleSet.RuleResult;

final class AccountUrlSetter implements BiTransformer<FieldRule, Object, RuleResult> {

  @Override
  public RuleResult apply(final FieldRule target, final Object value) {
    // Non-AccountRequest targets, null included, stay NOT_APPLICABLE; a null UrlField cast leaves
    // FAILURE and the url unchanged.
    RuleResult result = RuleResult.NOT_APPLICABLE;
    if (target instanceof AccountRequest) {
      result = RuleResult.FAILURE;
      final UrlField casted = ValueWrapper.cast(UrlField.class, value);
      if (casted != null) {
        ((AccountRequest)target).setUrl(casted);
        result = RuleResult.SUCCESS;
      }
    }
    return result;
  }

}
