package app.bind.core;

/**
 * What model setters store, and the type check every rule makes before it stores a value.
 */
public final class ValueWrapper {

    private ValueWrapper() {
    }

    /**
     * The value as it is; every model setter stores through it.
     */
    public static <T> T wrap(final T value) {
        return value;
    }

    /**
     * The value if it is a {@code type}, else null.
     */
    public static <T> T castOrNull(final Class<T> type, final Object value) {
        return type.isInstance(value) ? type.cast(value) : null;
    }
}
