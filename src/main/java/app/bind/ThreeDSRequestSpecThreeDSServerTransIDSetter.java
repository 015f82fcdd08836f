/*
 * Stores a StringField into threeDSServerTransID of a ThreeDSRequestSpec and reports how it went;
 * MapBinder feeds it the converter's output and throws MessageParseException on FAILURE.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet.Outcome;

final class ThreeDSRequestSpecThreeDSServerTransIDSetter implements RuleApplier<FieldRule, Object, Outcome> {

  @Override
  public Outcome apply(final FieldRule target, final Object value) {
    // Non-ThreeDSRequestSpec targets, null included, stay NOT_APPLICABLE; a null cast result
    // leaves FAILURE and threeDSServerTransID unchanged.
    Outcome result = Outcome.NOT_APPLICABLE;
    if (target instanceof ThreeDSRequestSpec) {
      result = Outcome.FAILURE;
      // Only a StringField is accepted, the type ThreeDSRequestSpecThreeDSServerTransIDConverter
      // produces, so a raw String fails here.
      final StringField casted = ValueWrapper.castOrNull(StringField.class, value);
      if (casted != null) {
        ((ThreeDSRequestSpec)target).setThreeDSServerTransID(casted);
        result = Outcome.SUCCESS;
      }
    }
    return result;
  }

}
