/*
 * Returns oobAppURL for a ChallengeConfig rule; the result stays null for a null rule or any other
 * rule type.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class ChallengeConfigOobAppURLGetter implements ValueFunction<FieldRule, Object> {

  @Override
  public Object apply(final FieldRule t) {
    Object result = null;
    if (t instanceof ChallengeConfig) {
      final ChallengeConfig value = (ChallengeConfig) t;
      result = value.getOobAppURL();
    }
    return result;
  }

}
