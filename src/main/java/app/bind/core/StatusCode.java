package app.bind.core;

import java.util.Map;

/**
 * An open set of codes: the known ones are constants kept in the subclass's registry, an unknown
 * code read from a message is a fresh instance that is not known.
 */
public abstract class StatusCode<T extends StatusCode<T>> {

    private final String value;
    private final boolean known;

    protected StatusCode(final String value, final Map<String, T> registry, final boolean known) {
        this.value = value;
        this.known = known;
    }

    public String getValue() {
        return value;
    }

    public boolean isKnown() {
        return known;
    }

    @Override
    public boolean equals(final Object other) {
        return other != null && other.getClass() == getClass() && String.valueOf(value).equals(String.valueOf(((StatusCode<?>) other).value));
    }

    @Override
    public int hashCode() {
        return String.valueOf(value).hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
