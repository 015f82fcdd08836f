/*
 * Walks a model's rule table depth first and gathers every violation into one ValidationOutcome
 * shared by all levels; the entry point starts with an empty prefix, and each nested model adds
 * its member name and a dot.
 */
package app.bind.core;

import app.bind.core.validation.outcome.ValidationOutcome;
import app.bind.core.validation.rules.ConstraintType;
import app.bind.core.validation.rules.RuleSet;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

/**
 * Checks a bound model against its rule table: for each member the constraints (ALLOW_EMPTY
 * predicate for an absent value, LENGTH, MIN_LENGTH and MAX_LENGTH for a present one) and the
 * format; nested models and lists of them are checked the same way, their violations named
 * {@code member.inner:CONSTRAINT}.
 */
final class RuleValidator {

    private RuleValidator() {
    }

    static ValidationOutcome<Void> validate(final FieldRule model) {
        final ValidationOutcome<Void> outcome = new ValidationOutcome<>();
        validate(model, "", outcome);
        return outcome;
    }

    /**
     * The cast throws ClassCastException for a model that is not a FieldRuleSource; each member is
     * read once through its getter, and that value feeds the constraints, the format and the
     * nested walk.
     */
    private static void validate(final FieldRule model, final String prefix, final ValidationOutcome<Void> outcome) {
        for (final Map.Entry<String, RuleSet<FieldRule>> entry : ((FieldRuleSource) model).getFieldRules().entrySet()) {
            // With prefix "a." and key "b" the name is "a.b", so a length violation is recorded as
            // "a.b:LENGTH".
            final String name = prefix + entry.getKey();
            final RuleSet<FieldRule> rules = entry.getValue();
            final Object value = rules.getGetter().apply(model);
            for (final RuleSet.Constraint constraint : rules.getConstraints()) {
                for (final Object subject : subjects(value, constraint.getSource())) {
                    check(model, name, subject, constraint.getOptions(), outcome);
                }
            }
            // Format is not checked on null, so an absent member can only fail through
            // ALLOW_EMPTY.
            if (value != null && rules.getFormat() != null && !rules.getFormat().accepts(value)) {
                violation(outcome, name, ConstraintType.FORMAT);
            }
            if (value instanceof FieldRule) {
                validate((FieldRule) value, name + ".", outcome);
            } else if (value instanceof Collection) {
                // List elements that are not models are skipped here; their constraints were
                // already applied through subjects.
                for (final Object element : (Collection<?>) value) {
                    if (element instanceof FieldRule) {
                        validate((FieldRule) element, name + ".", outcome);
                    }
                }
            }
        }
    }

    private static Collection<?> subjects(final Object value, final RuleSet.ValueSource source) {
        // THIS keeps the value whole, so a list of three strings has length 3; T and FIELD check
        // each element instead, or the value inside a ValueHolder.
        if (source == RuleSet.ValueSource.THIS) {
            return Collections.singletonList(value);
        }
        if (value instanceof Collection) {
            return (Collection<?>) value;
        }
        if (value instanceof ValueHolder) {
            return Collections.singletonList(((ValueHolder<?>) value).getValue());
        }
        return Collections.singletonList(value);
    }

    @SuppressWarnings("unchecked")
    private static void check(final FieldRule model, final String name, final Object subject,
                              final Map<ConstraintType, Object> options, final ValidationOutcome<Void> outcome) {
        // A null subject skips the length options and fails only when ALLOW_EMPTY holds a
        // ValueFunction answering FALSE; a missing option or a null answer lets it pass.
        if (subject == null) {
            final Object allowEmpty = options.get(ConstraintType.ALLOW_EMPTY);
            if (allowEmpty instanceof ValueFunction
                    && Boolean.FALSE.equals(((ValueFunction<FieldRule, Boolean>) allowEmpty).apply(model))) {
                violation(outcome, name, ConstraintType.ALLOW_EMPTY);
            }
            return;
        }
        // Length is a collection's size, else the toString length, so the number 1234 has length
        // 4.
        final int length = subject instanceof Collection ? ((Collection<?>) subject).size() : subject.toString().length();
        // The options are checked independently, so one subject can record several violations;
        // their values must be Integer or the cast throws ClassCastException.
        if (options.containsKey(ConstraintType.LENGTH) && length != (Integer) options.get(ConstraintType.LENGTH)) {
            violation(outcome, name, ConstraintType.LENGTH);
        }
        if (options.containsKey(ConstraintType.MIN_LENGTH) && length < (Integer) options.get(ConstraintType.MIN_LENGTH)) {
            violation(outcome, name, ConstraintType.MIN_LENGTH);
        }
        if (options.containsKey(ConstraintType.MAX_LENGTH) && length > (Integer) options.get(ConstraintType.MAX_LENGTH)) {
            violation(outcome, name, ConstraintType.MAX_LENGTH);
        }
    }

    private static void violation(final ValidationOutcome<Void> outcome, final String name, final ConstraintType type) {
        outcome.record(name, null, new ConstraintType[]{type});
    }
}
