package app.bind.core;

public interface RuleExtractor<A, R> extends ValueFunction<A, R> {
}
