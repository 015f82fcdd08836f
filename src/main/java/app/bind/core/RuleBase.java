package app.bind.core;

public abstract class RuleBase extends FieldRuleBase {
}
