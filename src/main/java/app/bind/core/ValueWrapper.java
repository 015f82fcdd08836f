package app.bind.core;

/**
 * What model setters store, and the type check every rule makes before it stores a value.
 */
public final class ValueWrapper {

    private ValueWrapper() {
    }

    public static <T> T wrap(final T value) {
        return value;
    }

    public static <T> T normalize(final T value) {
        return wrap(value);
    }

    /**
     * The value if it is a {@code type}, else null.
     */
    public static <T> T cast(final Class<T> type, final Object value) {
        return type.isInstance(value) ? type.cast(value) : null;
    }

    public static <T> T castOrNull(final Class<T> type, final Object value) {
        return cast(type, value);
    }

    public static <T> T castTo(final Class<T> type, final Object value) {
        return cast(type, value);
    }

    public static <T> T convert(final Class<T> type, final Object value) {
        return cast(type, value);
    }

    public static <T> T coerce(final Class<T> type, final Object value) {
        return cast(type, value);
    }
}
