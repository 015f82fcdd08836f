package app.bind;

import app.bind.core.Transformer;

final class MediumTierFactory implements Transformer<Object, Object> {

  @Override
  public Object apply(final Object t) {
    // A new UrlField is built per call and parsed from the input by assign.
    final UrlField value = new UrlField();
    value.assign(t);
    return value;
  }

}
