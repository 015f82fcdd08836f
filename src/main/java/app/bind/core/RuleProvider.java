package app.bind.core;

public interface RuleProvider extends FieldRuleSource {
}
