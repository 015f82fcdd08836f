package app.bind;

import app.bind.core.BiTransformer;
import app.bind.core.FieldRule;
import app.bind.core.ValueWrapper;
import app.bind.core.model.rules.RuleSet.RuleResult;

final class ExtraHighTierSetter implements BiTransformer<FieldRule, Object, RuleResult> {

  @Override
  public RuleResult apply(final FieldRule target, final Object value) {
    // Non-SecurityTier targets, null included, stay NOT_APPLICABLE; a SecurityTier whose cast
    // value is null stays FAILURE with primary unchanged.
    RuleResult result = RuleResult.NOT_APPLICABLE;
    if (target instanceof SecurityTier) {
      result = RuleResult.FAILURE;
      final UrlField casted = ValueWrapper.cast(UrlField.class, value);
      if (casted != null) {
        ((SecurityTier)target).setPrimary(casted);
        result = RuleResult.SUCCESS;
      }
    }
    return result;
  }

}
