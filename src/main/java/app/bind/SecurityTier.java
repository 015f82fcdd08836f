/*
 * Holds three UrlField properties, medium, high and extraHigh, and the per-property rule sets that
 * describe them. The static initializer copies the base rules from FieldRuleBase into builders,
 * then adds one RuleSet per property under that property's name, each with its own getter, setter
 * and converter classes. getFieldRules exposes that map to callers. Each setter passes its
 * argument through ValueWrapper.wrap before storing it, and each getter returns the stored field.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.FieldRuleBase;
import app.bind.core.FieldRuleSource;
import app.bind.core.ValidationTarget;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet;
import java.util.HashMap;
import java.util.Map;

public final class SecurityTier extends FieldRuleBase implements FieldRuleSource {

  /**
   * Shared by every SecurityTier instance and filled once when the class loads; getFieldRules hands
   * out this same mutable map.
   */
  protected static final Map<String, RuleSet<FieldRule>> builders = new HashMap<>();
  static {
    // Base rules are copied before the tier sets are added, so a base entry with the same key as
    // one of the puts below would be replaced by the tier set.
    builders.putAll(FieldRuleBase.BASE_RULES);

    // Each tier set gets its getter first, then setter and converter, then one OBJECT constraint
    // sourced from THIS.
    RuleSet<FieldRule> medium = new RuleSet<>();
    medium.setGetter(new SecurityTierMediumGetter());
    medium.setApplier(new SecurityTierMediumSetter());
    medium.setConverter(new SecurityTierMediumConverter());
    // Each tier set calls endAccessors after its three accessor objects and before its format and
    // constraint, the same sequence for all three tiers.
    medium.endAccessors();
    medium.setFormat(ValidationTarget.ALL);
    final RuleSet.Constraint.ConstraintBuilder mediumConstraint = new RuleSet.Constraint.ConstraintBuilder();
    mediumConstraint.setFieldType(RuleSet.FieldType.OBJECT);
    mediumConstraint.setValueSource(RuleSet.ValueSource.THIS);
    medium.addConstraint(mediumConstraint.build());

    // Map keys match the field and property names, so "medium" pairs with the medium field and
    // setMedium/getMedium.
    builders.put("medium", medium);

    RuleSet<FieldRule> high = new RuleSet<>();
    high.setGetter(new SecurityTierHighGetter());
    high.setApplier(new SecurityTierHighSetter());
    high.setConverter(new SecurityTierHighConverter());
    high.endAccessors();
    high.setFormat(ValidationTarget.ALL);
    final RuleSet.Constraint.ConstraintBuilder highConstraint = new RuleSet.Constraint.ConstraintBuilder();
    highConstraint.setFieldType(RuleSet.FieldType.OBJECT);
    highConstraint.setValueSource(RuleSet.ValueSource.THIS);
    high.addConstraint(highConstraint.build());

    builders.put("high", high);

    RuleSet<FieldRule> extraHigh = new RuleSet<>();
    extraHigh.setGetter(new SecurityTierExtraHighGetter());
    extraHigh.setApplier(new SecurityTierExtraHighSetter());
    extraHigh.setConverter(new SecurityTierExtraHighConverter());
    extraHigh.endAccessors();
    extraHigh.setFormat(ValidationTarget.ALL);
    final RuleSet.Constraint.ConstraintBuilder extraHighConstraint = new RuleSet.Constraint.ConstraintBuilder();
    extraHighConstraint.setFieldType(RuleSet.FieldType.OBJECT);
    extraHighConstraint.setValueSource(RuleSet.ValueSource.THIS);
    extraHigh.addConstraint(extraHighConstraint.build());

    // The key keeps its camel case, "extraHigh", matching the field name exactly.
    builders.put("extraHigh", extraHigh);
  }

  private UrlField extraHigh;
  private UrlField high;
  private UrlField medium;


  @Override
  public Map<String, RuleSet<FieldRule>> getFieldRules() {
    return builders;
  }

  public void setExtraHigh(final UrlField extraHigh) {
    // Getters return whatever ValueWrapper.wrap produced here, not the argument as it was passed.
    this.extraHigh = ValueWrapper.wrap(extraHigh);
  }

  public void setHigh(final UrlField high) {
    this.high = ValueWrapper.wrap(high);
  }

  public void setMedium(final UrlField medium) {
    this.medium = ValueWrapper.wrap(medium);
  }

  public UrlField getExtraHigh() {
    return this.extraHigh;
  }

  public UrlField getHigh() {
    return this.high;
  }

  public UrlField getMedium() {
    return this.medium;
  }

}
