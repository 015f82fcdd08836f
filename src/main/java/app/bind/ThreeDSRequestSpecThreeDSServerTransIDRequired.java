package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

/**
 * A non-ThreeDSRequestSpec rule throws ClassCastException; null passes the cast and yields false.
 */
final class ThreeDSRequestSpecThreeDSServerTransIDRequired implements ValueFunction<FieldRule, Boolean> {

  @Override
  public Boolean apply(final FieldRule t) {
    // Only the cast is checked; the predicate never matches.
    final ThreeDSRequestSpec value = (ThreeDSRequestSpec) t;
    return false;
  }

}
