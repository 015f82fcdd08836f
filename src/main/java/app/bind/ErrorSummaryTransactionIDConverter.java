package app.bind;

import app.bind.core.ValueFunction;
import app.bind.core.ValueWrapper;

/**
 * Behaves exactly like ErrorSummaryErrorCodeConverter: the input is cast to String by ValueWrapper.
 */
final class ErrorSummaryTransactionIDConverter implements ValueFunction<Object, Object> {

  @Override
  public Object apply(final Object t) {
    return ValueWrapper.castOrNull(String.class, t);
  }

}
