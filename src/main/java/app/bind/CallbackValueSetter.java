package app.bind;

import app.bind.core.BiTransformer;
import app.bind.core.FieldRule;
import app.bind.core.ValueWrapper;
import app.bind.core.model.rules.RuleSet.RuleResult;

final class CallbackValueSetter implements BiTransformer<FieldRule, Object, RuleResult> {

  @Override
  public RuleResult apply(final FieldRule target, final Object value) {
    // Non-CallbackRecord targets, null included, stay NOT_APPLICABLE; if the String cast yields
    // null, FAILURE stands and nothing is set.
    RuleResult result = RuleResult.NOT_APPLICABLE;
    if (target instanceof CallbackRecord) {
      result = RuleResult.FAILURE;
      final String casted = ValueWrapper.cast(String.class, value);
      if (casted != null) {
        ((CallbackRecord)target).setValue(casted);
        result = RuleResult.SUCCESS;
      }
    }
    return result;
  }

}
