package app.bind;

import app.bind.core.Transformer;

final class MessageAddressFactory implements Transformer<Object, Object> {

  @Override
  public Object apply(final Object t) {
    // A new MessageAddress is built per call; the input reaches setValue unchecked.
    final MessageAddress value = new MessageAddress();
    value.setValue(t);
    return value;
  }

}
