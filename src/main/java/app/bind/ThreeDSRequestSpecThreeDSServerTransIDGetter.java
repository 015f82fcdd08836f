/*
 * Reads threeDSServerTransID from a ThreeDSRequestSpec; RuleValidator calls getters like this to
 * fetch each member before its constraint and format checks.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class ThreeDSRequestSpecThreeDSServerTransIDGetter implements ValueFunction<FieldRule, Object> {

  @Override
  public Object apply(final FieldRule t) {
    // Any rule other than ThreeDSRequestSpec, null included, yields null.
    if (t instanceof ThreeDSRequestSpec) {
      final ThreeDSRequestSpec value = (ThreeDSRequestSpec) t;
      return value.getThreeDSServerTransID();
    }
    return null;
  }

}
