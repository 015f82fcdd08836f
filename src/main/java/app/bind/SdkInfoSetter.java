package app.bind;

import app.bind.core.BiTransformer;
import app.bind.core.FieldRule;
import app.bind.core.ValueWrapper;
import app.bind.core.model.rules.RuleSet.RuleResult;

final class SdkInfoSetter implements BiTransformer<FieldRule, Object, RuleResult> {

  @Override
  public RuleResult apply(final FieldRule target, final Object value) {
    // Non-ThreeDSRequestSpec targets, null included, stay NOT_APPLICABLE; a null cast result
    // leaves FAILURE and sdkInfo unchanged.
    RuleResult result = RuleResult.NOT_APPLICABLE;
    if (target instanceof ThreeDSRequestSpec) {
      result = RuleResult.FAILURE;
      final StringField casted = ValueWrapper.cast(StringField.class, value);
      if (casted != null) {
        ((ThreeDSRequestSpec)target).setSdkInfo(casted);
        result = RuleResult.SUCCESS;
      }
    }
    return result;
  }

}
