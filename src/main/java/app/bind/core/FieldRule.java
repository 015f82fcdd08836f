package app.bind.core;

/**
 * A model whose fields are bound and checked through a table of rule sets.
 */
public interface FieldRule {
}
