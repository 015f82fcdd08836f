package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class CallbackValueExtractor implements ValueFunction<FieldRule, Object> {

  @Override
  public Object apply(final FieldRule t) {
    // Null comes back for a null rule or any rule other than CallbackRecord.
    Object result = null;
    if (t instanceof CallbackRecord) {
      final CallbackRecord value = (CallbackRecord) t;
      result = value.getValue();
    }
    return result;
  }

}
