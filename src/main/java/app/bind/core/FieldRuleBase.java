package app.bind.core;

import app.bind.core.validation.outcome.ValidationOutcome;
import app.bind.core.validation.rules.RuleSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of every bound model. Its table of base rules (empty) is what each model copies into its
 * own table first.
 */
public abstract class FieldRuleBase implements FieldRule, FieldRuleSource {

    protected static final Map<String, RuleSet<FieldRule>> BASE_RULES = new HashMap<>();

    /**
     * The rule set of one member: its getter, setter and converter, then its format.
     */
    protected static RuleSet<FieldRule> ruleSet(final ValueFunction<FieldRule, Object> getter,
                                                final RuleApplier<FieldRule, Object, RuleSet.Outcome> setter,
                                                final ValueFunction<Object, Object> converter, final ValueFormat format) {
        final RuleSet<FieldRule> rules = new RuleSet<>();
        rules.setGetter(getter);
        rules.setApplier(setter);
        rules.setConverter(converter);
        rules.endAccessors();
        rules.setFormat(format);
        return rules;
    }

    /**
     * Checks every field against its rule set, nested models included.
     */
    public ValidationOutcome<Void> validate() {
        return RuleValidator.validate(this);
    }

    public boolean isValid() {
        return validate().isValid();
    }
}
