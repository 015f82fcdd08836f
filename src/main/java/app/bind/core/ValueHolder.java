package app.bind.core;

/**
 * Holds one field value; assign is the converting entry a subclass refines.
 */
public abstract class ValueHolder<T> {

    private T value;

    public T getValue() {
        return value;
    }

    @SuppressWarnings("unchecked")
    public void setValue(final Object value) {
        this.value = (T) value;
    }

    public void assign(final Object value) {
        setValue(value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
