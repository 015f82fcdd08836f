package app.bind.core;

public abstract class ValidatedBase extends FieldRuleBase {
}
