/*
 * Writes a String into the error message of an ErrorDetails, giving NOT_APPLICABLE for other
 * targets, FAILURE when the cast yields null, and SUCCESS otherwise.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet.Outcome;

final class ErrorDetailsErrorMessageSetter implements RuleApplier<FieldRule, Object, Outcome> {

  @Override
  public Outcome apply(final FieldRule target, final Object value) {
    Outcome result = Outcome.NOT_APPLICABLE;
    if (target instanceof ErrorDetails) {
      result = Outcome.FAILURE;
      // A null here keeps the FAILURE outcome and skips the setter.
      final String casted = ValueWrapper.castOrNull(String.class, value);
      if (casted != null) {
        ((ErrorDetails)target).setErrorMessage(casted);
        result = Outcome.SUCCESS;
      }
    }
    return result;
  }

}
