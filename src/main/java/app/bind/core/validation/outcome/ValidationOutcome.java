/*
 * Collects violations as "field:CONSTRAINT" strings and optionally one result value; validity
 * depends only on the violation list, so a value can be present alongside violations.
 */
package app.bind.core.validation.outcome;

import app.bind.core.validation.rules.ConstraintType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A checked value, if one came out, and the violations found on the way, each as
 * {@code field:CONSTRAINT}.
 */
public final class ValidationOutcome<T> {

    private final List<String> violations = new ArrayList<>();
    private T value;
    private boolean present;

    public void record(final T value) {
        this.value = value;
        // Present is false for a null value, so recording null also clears an earlier value.
        this.present = value != null;
    }

    /**
     * The specifications argument is ignored; duplicates are kept, so the same violation recorded
     * twice appears twice.
     */
    public void record(final String field, final Map<ConstraintType, Object> specifications, final ConstraintType[] violated) {
        for (final ConstraintType type : violated) {
            violations.add(field + ":" + type);
        }
    }

    public void record(final ValidationOutcome<?> other, final Map<ConstraintType, Object> specifications) {
        violations.addAll(other.violations);
    }

    public boolean isPresent() {
        return present;
    }

    public T get() {
        return value;
    }

    public boolean isValid() {
        return violations.isEmpty();
    }

    public List<String> getViolations() {
        return Collections.unmodifiableList(violations);
    }
}
