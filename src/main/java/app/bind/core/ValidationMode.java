/*
 * Format check by kind: OPTIONAL accepts only numbers, LIST only collections, OBJECT anything, and
 * every other mode accepts text, a ValueHolder or a StatusCode, whatever its content.
 */
package app.bind.core;

import java.util.Collection;

public enum ValidationMode implements ValueFormat {
    DEFAULT, TEXT, STRING, REQUIRED, OPTIONAL, OBJECT, LIST;

    @Override
    public boolean accepts(final Object value) {
        switch (this) {
            case OPTIONAL:
                return value instanceof Number;
            case LIST:
                return value instanceof Collection;
            case OBJECT:
                return true;
            default:
                return value instanceof CharSequence || value instanceof ValueHolder || value instanceof StatusCode;
        }
    }
}
