package app.bind.core;

public abstract class ErrorRuleBase extends FieldRuleBase {
}
