package app.bind;

import app.bind.core.ValueFunction;

final class SecurityTierMediumConverter implements ValueFunction<Object, Object> {

  @Override
  public Object apply(final Object t) {
    // A new UrlField is built per call and parsed from the input by assign.
    final UrlField value = new UrlField();
    value.assign(t);
    return value;
  }

}
