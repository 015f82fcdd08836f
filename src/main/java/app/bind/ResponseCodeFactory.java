package app.bind;

import app.bind.core.Transformer;

/**
 * Lookup or creation of the code is left to ResponseCode.fromValue.
 */
final class ResponseCodeFactory implements Transformer<Object, Object> {

  @Override
  public Object apply(final Object t) {
    return ResponseCode.fromValue(t);
  }

}
