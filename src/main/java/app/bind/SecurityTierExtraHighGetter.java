package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class SecurityTierExtraHighGetter implements ValueFunction<FieldRule, Object> {

  @Override
  public Object apply(final FieldRule t) {
    // Reads the extraHigh field; null input or a non-SecurityTier rule yields null.
    Object result = null;
    if (t instanceof SecurityTier) {
      final SecurityTier value = (SecurityTier) t;
      result = value.getExtraHigh();
    }
    return result;
  }

}
