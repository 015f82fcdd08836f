/*
 * A closed result type: the private constructor limits subclasses to the nested Success and Error,
 * so callers check which of the two they got.
 */
package sqip.internal;

/**
 * A success value or an error.
 */
public abstract class Result<S, E> {
    private Result() {
    }

    public static final class Success<S, E> extends Result<S, E> {
        private final S value;

        public Success(S value) {
            this.value = value;
        }

        public S getValue() {
            return value;
        }
    }

    public static final class Error<S, E> extends Result<S, E> {
        private final E error;

        public Error(E error) {
            this.error = error;
        }

        public E getError() {
            return error;
        }
    }
}
