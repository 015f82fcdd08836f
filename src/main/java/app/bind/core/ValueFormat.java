package app.bind.core;

/**
 * The format a rule set checks its non-empty value against.
 */
public interface ValueFormat {

    boolean accepts(Object value);
}
