package app.bind.core;

public abstract class RuleRegistryBase extends FieldRuleBase {
}
