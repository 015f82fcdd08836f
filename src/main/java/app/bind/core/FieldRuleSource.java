package app.bind.core;

import app.bind.core.validation.rules.RuleSet;
import java.util.Map;

/**
 * Gives the rule sets of a model, keyed by the JSON member name each one binds.
 */
public interface FieldRuleSource {

    Map<String, RuleSet<FieldRule>> getFieldRules();
}
