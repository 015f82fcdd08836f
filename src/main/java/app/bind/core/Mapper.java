package app.bind.core;

public interface Mapper<A, R> extends ValueFunction<A, R> {
}
