package app.bind.core;

public interface Transformer<A, R> extends ValueFunction<A, R> {
}
