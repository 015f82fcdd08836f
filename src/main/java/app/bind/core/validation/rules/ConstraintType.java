/*
 * Violation kinds; each name follows the colon in recorded violations.
 */
package app.bind.core.validation.rules;

public enum ConstraintType {
    LENGTH, MIN_LENGTH, MAX_LENGTH, ALLOW_EMPTY, FORMAT
}
