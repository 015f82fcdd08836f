package app.bind;

import app.bind.core.Transformer;

final class TransStatusFactory implements Transformer<Object, Object> {

  @Override
  public Object apply(final Object t) {
    // Mapping of the input code is left to TransStatus.fromCode.
    return TransStatus.fromCode(t);
  }

}
