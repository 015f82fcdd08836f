package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet.Outcome;

final class SecurityTierExtraHighSetter implements RuleApplier<FieldRule, Object, Outcome> {

  @Override
  public Outcome apply(final FieldRule target, final Object value) {
    // Non-SecurityTier targets, null included, stay NOT_APPLICABLE; a SecurityTier whose cast
    // value is null stays FAILURE with extraHigh unchanged.
    Outcome result = Outcome.NOT_APPLICABLE;
    if (target instanceof SecurityTier) {
      result = Outcome.FAILURE;
      final UrlField casted = ValueWrapper.castOrNull(UrlField.class, value);
      if (casted != null) {
        ((SecurityTier)target).setExtraHigh(casted);
        result = Outcome.SUCCESS;
      }
    }
    return result;
  }

}
