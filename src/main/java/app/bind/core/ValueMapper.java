package app.bind.core;

public interface ValueMapper<A, R> extends ValueFunction<A, R> {
}
