/*
 * Maps a raw code to a TransStatus via TransStatus.fromCode, with no checks made here.
 */
package app.bind;

import app.bind.core.ValueFunction;

final class AccountRequestTransStatusConverter implements ValueFunction<Object, Object> {

  @Override
  public Object apply(final Object t) {
    return TransStatus.fromCode(t);
  }

}
