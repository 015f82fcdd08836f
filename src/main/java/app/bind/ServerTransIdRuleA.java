package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.Transformer;

final class ServerTransIdRuleA implements Transformer<FieldRule, Object> {

  @Override
  public Object apply(final FieldRule t) {
    // Any rule other than ThreeDSRequestSpec, null included, yields null.
    if (t instanceof ThreeDSRequestSpec) {
      final ThreeDSRequestSpec value = (ThreeDSRequestSpec) t;
      return value.getSdkInfo();
    }
    return null;
  }

}
