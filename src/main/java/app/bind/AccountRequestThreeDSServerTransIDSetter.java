/*
 * Writes a StringField into an AccountRequest's threeDSServerTransID through
 * setThreeDSServerTransID, returning SUCCESS only once that write has happened.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet.Outcome;

final class AccountRequestThreeDSServerTransIDSetter implements RuleApplier<FieldRule, Object, Outcome> {

  @Override
  public Outcome apply(final FieldRule target, final Object value) {
    // Non-AccountRequest targets, null included, stay NOT_APPLICABLE; a null StringField cast
    // leaves FAILURE and the threeDSServerTransID unchanged.
    Outcome result = Outcome.NOT_APPLICABLE;
    if (target instanceof AccountRequest) {
      result = Outcome.FAILURE;
      // Whether the value is accepted rests entirely on castOrNull; this class does no conversion
      // of its own before the check.
      final StringField casted = ValueWrapper.castOrNull(StringField.class, value);
      if (casted != null) {
        ((AccountRequest)target).setThreeDSServerTransID(casted);
        result = Outcome.SUCCESS;
      }
    }
    return result;
  }

}
