/*
 * Maps a raw value to a ResponseCode via ResponseCode.fromValue, with no checks made here.
 */
package app.bind;

import app.bind.core.ValueFunction;

final class AccountRequestAuthenticationTypeConverter implements ValueFunction<Object, Object> {

  @Override
  public Object apply(final Object t) {
    return ResponseCode.fromValue(t);
  }

}
