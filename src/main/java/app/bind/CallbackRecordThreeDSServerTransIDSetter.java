/*
 * Writes a String value as a CallbackRecord's threeDSServerTransID, giving SUCCESS, FAILURE or
 * NOT_APPLICABLE.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet.Outcome;

final class CallbackRecordThreeDSServerTransIDSetter implements RuleApplier<FieldRule, Object, Outcome> {

  @Override
  public Outcome apply(final FieldRule target, final Object value) {
    Outcome result = Outcome.NOT_APPLICABLE;
    if (target instanceof CallbackRecord) {
      // Once the target is a CallbackRecord, a null from castOrNull gives FAILURE and the stored
      // ID is left as it was.
      result = Outcome.FAILURE;
      final String casted = ValueWrapper.castOrNull(String.class, value);
      if (casted != null) {
        ((CallbackRecord)target).setThreeDSServerTransID(casted);
        result = Outcome.SUCCESS;
      }
    }
    return result;
  }

}
