package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleProvider;
import app.bind.core.TierBase;
import app.bind.core.ValidationTarget;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet;
import java.util.HashMap;
import java.util.Map;

public final class SecurityTier extends TierBase implements RuleProvider {

  /**
   * Shared by every SecurityTier instance and filled once when the class loads; getFieldRules hands
   * out this same mutable map.
   */
  protected static final Map<String, RuleSet<FieldRule>> builders = new HashMap<>();
  static {
    // Copied before the tier entries, so any default stored under medium, high or extraHigh is
    // replaced below.
    builders.putAll(TierBase.defaults);

    // Each tier set gets its extractor first, then setter and factory, then one OBJECT constraint
    // sourced from THIS.
    RuleSet<FieldRule> medium = new RuleSet<>();
    medium.prepend(new MediumTierExtractor());
    medium.add(new MediumTierSetter());
    medium.add(new MediumTierFactory());
    medium.seal();
    medium.setTarget(ValidationTarget.ALL);
    final RuleSet.Constraint.Builder mediumConstraint = new RuleSet.Constraint.Builder();
    mediumConstraint.setType(RuleSet.FieldType.OBJECT);
    mediumConstraint.setSource(RuleSet.ValueSource.THIS);
    medium.add(mediumConstraint.build());

    builders.put("medium", medium);

    RuleSet<FieldRule> high = new RuleSet<>();
    high.prepend(new HighTierExtractor());
    high.add(new HighTierSetter());
    high.add(new HighTierFactory());
    high.seal();
    high.setTarget(ValidationTarget.ALL);
    final RuleSet.Constraint.Builder highConstraint = new RuleSet.Constraint.Builder();
    highConstraint.setType(RuleSet.FieldType.OBJECT);
    highConstraint.setSource(RuleSet.ValueSource.THIS);
    high.add(highConstraint.build());

    builders.put("high", high);

    RuleSet<FieldRule> extraHigh = new RuleSet<>();
    extraHigh.prepend(new ExtraHighTierExtractor());
    extraHigh.add(new ExtraHighTierSetter());
    extraHigh.add(new ExtraHighTierFactory());
    extraHigh.seal();
    extraHigh.setTarget(ValidationTarget.ALL);
    final RuleSet.Constraint.Builder extraHighConstraint = new RuleSet.Constraint.Builder();
    extraHighConstraint.setType(RuleSet.FieldType.OBJECT);
    extraHighConstraint.setSource(RuleSet.ValueSource.THIS);
    extraHigh.add(extraHighConstraint.build());

    builders.put("extraHigh", extraHigh);
  }

  private UrlField primary;
  private UrlField secondary;
  private UrlField tertiary;


  @Override
  public Map<String, RuleSet<FieldRule>> getFieldRules() {
    return builders;
  }

  /**
   * Each setter stores what ValueWrapper.wrap returns rather than the argument as passed.
   */
  public void setPrimary(final UrlField primary) {
    this.primary = ValueWrapper.wrap(primary);
  }

  public void setSecondary(final UrlField secondary) {
    this.secondary = ValueWrapper.wrap(secondary);
  }

  public void setTertiary(final UrlField tertiary) {
    this.tertiary = ValueWrapper.wrap(tertiary);
  }

  public UrlField getPrimary() {
    return this.primary;
  }

  public UrlField getSecondary() {
    return this.secondary;
  }

  public UrlField getTertiary() {
    return this.tertiary;
  }

}
