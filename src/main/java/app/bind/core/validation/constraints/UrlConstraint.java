/*
 * Checks one URL text against a numeric maximum and returns the outcome: a MAX_LENGTH violation
 * under the caller's field name or, if that is null, the constructor's, else the candidate as the
 * value.
 */
package app.bind.core.validation.constraints;

import app.bind.core.validation.outcome.ValidationOutcome;
import app.bind.core.validation.rules.ConstraintType;

/**
 * Checks the text of a URL against the maximum length it is given.
 */
public final class UrlConstraint {

    public static final ConstraintType KEY = ConstraintType.MAX_LENGTH;

    private final String field;

    public UrlConstraint(final String field) {
        this.field = field;
    }

    public ValidationOutcome<String> check(final Object maxLength, final String binderField, final String candidate) {
        final ValidationOutcome<String> outcome = new ValidationOutcome<>();
        // A limit that is not a Number, null included, always lets the candidate pass.
        if (maxLength instanceof Number && candidate.length() > ((Number) maxLength).intValue()) {
            outcome.record(binderField != null ? binderField : field, null, new ConstraintType[]{KEY});
        } else {
            outcome.record(candidate);
        }
        return outcome;
    }
}
