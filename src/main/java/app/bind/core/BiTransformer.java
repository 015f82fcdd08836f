package app.bind.core;

public interface BiTransformer<A, B, R> extends RuleApplier<A, B, R> {
}
