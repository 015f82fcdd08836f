package app.bind;

import app.bind.core.Transformer;

final class UrlFieldFactory implements Transformer<Object, Object> {

  @Override
  public Object apply(final Object t) {
    // A new UrlField is built per call; the input reaches setValue unchecked.
    final UrlField value = new UrlField();
    value.setValue(t);
    return value;
  }

}
