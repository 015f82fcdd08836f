package app.bind.core;

/**
 * One-argument rule: a getter (model to value), a converter (raw value to field value) or an
 * ALLOW_EMPTY predicate (model to Boolean).
 */
public interface ValueFunction<A, R> {

    R apply(A a);
}
