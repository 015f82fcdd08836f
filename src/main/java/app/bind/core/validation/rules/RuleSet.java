package app.bind.core.validation.rules;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueFormat;
import app.bind.core.ValueFunction;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * The rules of one JSON member: a getter (model to value), an applier (model and converted value
 * to an {@link Outcome}), a converter (raw value to field value), a format and the constraints.
 */
public class RuleSet<T> {

    public enum Outcome { NOT_APPLICABLE, FAILURE, SUCCESS }

    public enum FieldType { OBJECT, STRING, ARRAY }

    /** THIS checks the value itself, T and FIELD the value inside it (list elements, holder value). */
    public enum ValueSource { THIS, T, FIELD }

    public static final class Constraint {

        private final FieldType type;
        private final ValueSource source;
        private final Map<ConstraintType, Object> options;

        Constraint(final FieldType type, final ValueSource source, final Map<ConstraintType, Object> options) {
            this.type = type;
            this.source = source;
            this.options = Collections.unmodifiableMap(options);
        }

        public FieldType getType() {
            return type;
        }

        public ValueSource getSource() {
            return source;
        }

        public Map<ConstraintType, Object> getOptions() {
            return options;
        }

        public static class ConstraintBuilder {

            private FieldType type = FieldType.OBJECT;
            private ValueSource source = ValueSource.THIS;
            private final Map<ConstraintType, Object> options = new EnumMap<>(ConstraintType.class);

            public ConstraintBuilder setFieldType(final FieldType fieldType) {
                this.type = fieldType;
                return this;
            }

            public ConstraintBuilder setValueSource(final ValueSource valueSource) {
                this.source = valueSource;
                return this;
            }

            public ConstraintBuilder setOption(final ConstraintType key, final Object value) {
                options.put(key, value);
                return this;
            }

            public Constraint build() {
                return new Constraint(type, source, options);
            }
        }
    }

    private ValueFunction<FieldRule, ?> getter;
    private RuleApplier<FieldRule, Object, Outcome> applier;
    private ValueFunction<Object, ?> converter;
    private boolean array;
    private ValueFormat format;
    private final List<Constraint> constraints = new ArrayList<>();

    public RuleSet<T> setGetter(final ValueFunction<FieldRule, ?> getter) {
        this.getter = getter;
        return this;
    }

    public RuleSet<T> setApplier(final RuleApplier<FieldRule, Object, Outcome> applier) {
        this.applier = applier;
        return this;
    }

    public RuleSet<T> setConverter(final ValueFunction<Object, ?> converter) {
        this.converter = converter;
        return this;
    }

    /**
     * Marks a member whose value is a nested model; nothing reads the mark.
     */
    public RuleSet<T> nested() {
        return this;
    }

    public RuleSet<T> markArray() {
        this.array = true;
        return this;
    }

    /**
     * Marks an optional member; nothing reads the mark.
     */
    public RuleSet<T> optional() {
        return this;
    }

    /**
     * Marks the end of the getter, applier and converter calls; nothing reads the mark.
     */
    public RuleSet<T> endAccessors() {
        return this;
    }

    public RuleSet<T> setFormat(final ValueFormat format) {
        this.format = format;
        return this;
    }

    public RuleSet<T> addConstraint(final Constraint constraint) {
        constraints.add(constraint);
        return this;
    }

    public ValueFunction<FieldRule, ?> getGetter() {
        return getter;
    }

    public RuleApplier<FieldRule, Object, Outcome> getApplier() {
        return applier;
    }

    public ValueFunction<Object, ?> getConverter() {
        return converter;
    }

    public boolean isArray() {
        return array;
    }

    public ValueFormat getFormat() {
        return format;
    }

    public List<Constraint> getConstraints() {
        return constraints;
    }
}
