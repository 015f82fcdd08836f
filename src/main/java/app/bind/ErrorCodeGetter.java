package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class ErrorCodeGetter implements ValueFunction<FieldRule, Object> {

  @Override
  public Object apply(final FieldRule t) {
    // Null comes back for a null rule or any rule other than ErrorDetails or ErrorMessage.
    Object result = null;
    if (t instanceof ErrorDetails) {
      final ErrorDetails value = (ErrorDetails) t;
      result = value.getErrorCode();
    } else if (t instanceof ErrorMessage) {
      result = ((ErrorMessage) t).getErrorCode();
    }
    return result;
  }

}
