package app.bind.core;

public abstract class TierBase extends FieldRuleBase {
}
