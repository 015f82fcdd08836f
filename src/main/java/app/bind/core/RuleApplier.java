package app.bind.core;

/**
 * Two-argument rule: stores a converted value on a model and tells how it went.
 */
public interface RuleApplier<A, B, R> {

    R apply(A a, B b);
}
