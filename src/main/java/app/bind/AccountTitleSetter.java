package app.bind;

import app.bind.core.BiTransformer;
import app.bind.core.FieldRule;
import app.bind.core.ValueWrapper;
import app.bind.core.model.rules.RuleSet.RuleResult;

final class AccountTitleSetter implements BiTransformer<FieldRule, Object, RuleResult> {

  @Override
  public RuleResult apply(final FieldRule target, final Object value) {
    // Non-AccountRequest targets, null included, stay NOT_APPLICABLE; a null StringField cast
    // leaves FAILURE and the title unchanged.
    RuleResult result = RuleResult.NOT_APPLICABLE;
    if (target instanceof AccountRequest) {
      result = RuleResult.FAILURE;
      final StringField casted = ValueWrapper.cast(StringField.class, value);
      if (casted != null) {
        ((AccountRequest)target).setTitle(casted);
        result = RuleResult.SUCCESS;
      }
    }
    return result;
  }

}
