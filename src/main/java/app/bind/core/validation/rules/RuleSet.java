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
 * The rules of one JSON member: a getter (model to value), a setter (model and converted value to
 * an {@link Outcome}), a converter (raw value to field value), a format and the constraints. Each
 * model table calls the builder methods under its own names; they are the same steps.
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

            public ConstraintBuilder type(final FieldType fieldType) {
                this.type = fieldType;
                return this;
            }

            public ConstraintBuilder setFieldType(final FieldType fieldType) {
                return type(fieldType);
            }

            public ConstraintBuilder setType(final FieldType fieldType) {
                return type(fieldType);
            }

            public ConstraintBuilder source(final ValueSource valueSource) {
                this.source = valueSource;
                return this;
            }

            public ConstraintBuilder setValueSource(final ValueSource valueSource) {
                return source(valueSource);
            }

            public ConstraintBuilder setSource(final ValueSource valueSource) {
                return source(valueSource);
            }

            public ConstraintBuilder option(final ConstraintType key, final Object value) {
                options.put(key, value);
                return this;
            }

            public ConstraintBuilder setOption(final ConstraintType key, final Object value) {
                return option(key, value);
            }

            public ConstraintBuilder withConstraint(final ConstraintType key, final Object value) {
                return option(key, value);
            }

            public ConstraintBuilder putConstraint(final ConstraintType key, final Object value) {
                return option(key, value);
            }

            public ConstraintBuilder set(final ConstraintType key, final Object value) {
                return option(key, value);
            }

            public Constraint build() {
                return new Constraint(type, source, options);
            }
        }

        public static class Builder extends ConstraintBuilder {
        }
    }

    public static final class ConstraintHelper {

        private ConstraintHelper() {
        }

        public static class Builder extends Constraint.ConstraintBuilder {
        }

        public static class ConstraintBuilder extends Constraint.ConstraintBuilder {
        }
    }

    private ValueFunction<FieldRule, ?> getter;
    private RuleApplier<FieldRule, Object, Outcome> setter;
    private ValueFunction<Object, ?> converter;
    private boolean array;
    private ValueFormat format;
    private final List<Constraint> constraints = new ArrayList<>();

    public RuleSet<T> withSetter(final ValueFunction<FieldRule, ?> getter) {
        this.getter = getter;
        return this;
    }

    public RuleSet<T> setGetter(final ValueFunction<FieldRule, ?> getter) {
        return withSetter(getter);
    }

    public RuleSet<T> withSource(final ValueFunction<FieldRule, ?> getter) {
        return withSetter(getter);
    }

    public RuleSet<T> setFirst(final ValueFunction<FieldRule, ?> getter) {
        return withSetter(getter);
    }

    public RuleSet<T> prepend(final ValueFunction<FieldRule, ?> getter) {
        return withSetter(getter);
    }

    public RuleSet<T> withGetter(final RuleApplier<FieldRule, Object, Outcome> setter) {
        this.setter = setter;
        return this;
    }

    public RuleSet<T> setApplier(final RuleApplier<FieldRule, Object, Outcome> setter) {
        return withGetter(setter);
    }

    public RuleSet<T> withStep(final RuleApplier<FieldRule, Object, Outcome> setter) {
        return withGetter(setter);
    }

    public RuleSet<T> addRule(final RuleApplier<FieldRule, Object, Outcome> setter) {
        return withGetter(setter);
    }

    public RuleSet<T> add(final RuleApplier<FieldRule, Object, Outcome> setter) {
        return withGetter(setter);
    }

    public RuleSet<T> withChecker(final ValueFunction<Object, ?> converter) {
        this.converter = converter;
        return this;
    }

    public RuleSet<T> setConverter(final ValueFunction<Object, ?> converter) {
        return withChecker(converter);
    }

    public RuleSet<T> withStep(final ValueFunction<Object, ?> converter) {
        return withChecker(converter);
    }

    public RuleSet<T> addRule(final ValueFunction<Object, ?> converter) {
        return withChecker(converter);
    }

    public RuleSet<T> add(final ValueFunction<Object, ?> converter) {
        return withChecker(converter);
    }

    public RuleSet<T> nested() {
        return this;
    }

    public RuleSet<T> markArray() {
        this.array = true;
        return this;
    }

    public RuleSet<T> optional() {
        return this;
    }

    public RuleSet<T> endAccessors() {
        return optional();
    }

    public RuleSet<T> completeAccessors() {
        return optional();
    }

    public RuleSet<T> asEndOfPipeline() {
        return optional();
    }

    public RuleSet<T> finish() {
        return optional();
    }

    public RuleSet<T> freeze() {
        return optional();
    }

    public RuleSet<T> seal() {
        return optional();
    }

    public RuleSet<T> withFormat(final ValueFormat format) {
        this.format = format;
        return this;
    }

    public RuleSet<T> setCategory(final ValueFormat format) {
        return withFormat(format);
    }

    public RuleSet<T> setValueType(final ValueFormat format) {
        return withFormat(format);
    }

    public RuleSet<T> isValidatedAgainstTarget(final ValueFormat format) {
        return withFormat(format);
    }

    public RuleSet<T> setValidationMode(final ValueFormat format) {
        return withFormat(format);
    }

    public RuleSet<T> setTarget(final ValueFormat format) {
        return withFormat(format);
    }

    public RuleSet<T> setMode(final ValueFormat format) {
        return withFormat(format);
    }

    public RuleSet<T> addConstraint(final Constraint constraint) {
        constraints.add(constraint);
        return this;
    }

    public RuleSet<T> constrainedBy(final Constraint constraint) {
        return addConstraint(constraint);
    }

    public RuleSet<T> add(final Constraint constraint) {
        return addConstraint(constraint);
    }

    public ValueFunction<FieldRule, ?> getGetter() {
        return getter;
    }

    public RuleApplier<FieldRule, Object, Outcome> getSetter() {
        return setter;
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
