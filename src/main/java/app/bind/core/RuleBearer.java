package app.bind.core;

public interface RuleBearer extends FieldRuleSource {
}
