package app.bind;

import app.bind.core.ValueFunction;
import app.bind.core.ValueWrapper;

/**
 * Conversion to String, null input included, is left entirely to ValueWrapper.castOrNull.
 */
final class ErrorSummaryErrorCodeConverter implements ValueFunction<Object, Object> {

  @Override
  public Object apply(final Object t) {
    return ValueWrapper.castOrNull(String.class, t);
  }

}
