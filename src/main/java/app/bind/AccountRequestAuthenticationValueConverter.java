/*
 * Wraps the raw value in a new MessageAddress through setValue and returns the wrapper.
 */
package app.bind;

import app.bind.core.ValueFunction;

final class AccountRequestAuthenticationValueConverter implements ValueFunction<Object, Object> {

  @Override
  public Object apply(final Object t) {
    final MessageAddress value = new MessageAddress();
    value.setValue(t);
    return value;
  }

}
