/*
 * Returns getErrorMessage of an ErrorDetails rule, and null when the rule is null or any other
 * FieldRule type.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class ErrorDetailsErrorMessageGetter implements ValueFunction<FieldRule, Object> {

  @Override
  public Object apply(final FieldRule t) {
    Object result = null;
    if (t instanceof ErrorDetails) {
      final ErrorDetails value = (ErrorDetails) t;
      result = value.getErrorMessage();
    }
    return result;
  }

}
