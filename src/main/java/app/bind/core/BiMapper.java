package app.bind.core;

public interface BiMapper<A, B, R> extends RuleApplier<A, B, R> {
}
