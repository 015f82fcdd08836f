/*
 * Holds one protocol message's criticality flag, data, id and name, and describes each field to
 * the binding layer through a static map of RuleSet entries keyed by field name. The static block
 * fills that map once at class load. It copies the base rules, then for each field builds a
 * getter, applier and converter, closes the accessors, sets a format and adds constraints. Callers
 * reach the map through getFieldRules, and the rule accessors read and write values through this
 * class's getters and setters.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.FieldRuleBase;
import app.bind.core.FieldRuleSource;
import app.bind.core.ValidationMode;
import app.bind.core.ValidationTarget;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.ConstraintType;
import app.bind.core.validation.rules.RuleSet;
import java.util.HashMap;
import java.util.Map;

public final class ProtocolMessage extends FieldRuleBase implements FieldRuleSource {

    /**
     * Shared by every instance. getFieldRules returns this map itself, so any change made through it
     * reaches all ProtocolMessage objects.
     */
    protected static final Map<String, RuleSet<FieldRule>> rules = new HashMap<>();

    static {
        // Copied first so that the field entries put below replace any base entry under the same
        // key, rather than being replaced by it.
        rules.putAll(FieldRuleBase.BASE_RULES);

        {
            // Every field block follows the same order: the three accessors, then endAccessors,
            // then the format, then constraints, and finally the set is stored under the field's
            // name.
            final RuleSet<FieldRule> r = new RuleSet<>();
            r.setGetter(new ProtocolMessageCriticalityIndicatorGetter());
            r.setApplier(new ProtocolMessageCriticalityIndicatorSetter());
            r.setConverter(new ProtocolMessageCriticalityIndicatorConverter());
            r.endAccessors();
            r.setFormat(ValidationTarget.BOOLEAN);
            final RuleSet.Constraint.ConstraintBuilder objectConstraint = new RuleSet.Constraint.ConstraintBuilder();
            objectConstraint.setFieldType(RuleSet.FieldType.OBJECT);
            objectConstraint.setValueSource(RuleSet.ValueSource.THIS);
            r.addConstraint(objectConstraint.build());
            rules.put("criticalityIndicator", r);
        }

        {
            // data holds any Object, so it has its own converter class instead of the
            // StringConverter used by id and name.
            final RuleSet<FieldRule> r = new RuleSet<>();
            r.setGetter(new ProtocolMessageDataGetter());
            r.setApplier(new ProtocolMessageDataSetter());
            r.setConverter(new ProtocolMessageDataConverter());
            r.endAccessors();
            r.setFormat(ValidationMode.OBJECT);
            final RuleSet.Constraint.ConstraintBuilder objectConstraint = new RuleSet.Constraint.ConstraintBuilder();
            objectConstraint.setFieldType(RuleSet.FieldType.OBJECT);
            objectConstraint.setValueSource(RuleSet.ValueSource.THIS);
            r.addConstraint(objectConstraint.build());
            rules.put("data", r);
        }

        {
            final RuleSet<FieldRule> r = new RuleSet<>();
            r.setGetter(new ProtocolMessageIdGetter());
            r.setApplier(new ProtocolMessageIdSetter());
            r.setConverter(new StringConverter());
            r.endAccessors();
            r.setFormat(ValidationMode.STRING);
            final RuleSet.Constraint.ConstraintBuilder objectConstraint = new RuleSet.Constraint.ConstraintBuilder();
            objectConstraint.setFieldType(RuleSet.FieldType.OBJECT);
            objectConstraint.setValueSource(RuleSet.ValueSource.THIS);
            // ProtocolMessageIdRequired always returns false, so ALLOW_EMPTY gets false for every
            // message.
            objectConstraint.setOption(ConstraintType.ALLOW_EMPTY, new ProtocolMessageIdRequired());
            r.addConstraint(objectConstraint.build());
            // The id carries two constraints: the OBJECT one above with the ALLOW_EMPTY option,
            // and this STRING one with MIN_LENGTH 1 and MAX_LENGTH 64.
            final RuleSet.Constraint.ConstraintBuilder stringConstraint = new RuleSet.Constraint.ConstraintBuilder();
            stringConstraint.setFieldType(RuleSet.FieldType.STRING);
            stringConstraint.setValueSource(RuleSet.ValueSource.T);
            stringConstraint.setOption(ConstraintType.MAX_LENGTH, 64);
            stringConstraint.setOption(ConstraintType.MIN_LENGTH, 1);
            r.addConstraint(stringConstraint.build());
            rules.put("id", r);
        }

        {
            final RuleSet<FieldRule> r = new RuleSet<>();
            r.setGetter(new ProtocolMessageNameGetter());
            r.setApplier(new ProtocolMessageNameSetter());
            r.setConverter(new StringConverter());
            r.endAccessors();
            r.setFormat(ValidationMode.STRING);
            // name gets the same 1-to-64 STRING options as id but no ALLOW_EMPTY option, and here
            // the STRING constraint is added before the OBJECT one.
            final RuleSet.Constraint.ConstraintBuilder stringConstraint = new RuleSet.Constraint.ConstraintBuilder();
            stringConstraint.setFieldType(RuleSet.FieldType.STRING);
            stringConstraint.setValueSource(RuleSet.ValueSource.T);
            stringConstraint.setOption(ConstraintType.MAX_LENGTH, 64);
            stringConstraint.setOption(ConstraintType.MIN_LENGTH, 1);
            r.addConstraint(stringConstraint.build());
            final RuleSet.Constraint.ConstraintBuilder objectConstraint = new RuleSet.Constraint.ConstraintBuilder();
            objectConstraint.setFieldType(RuleSet.FieldType.OBJECT);
            objectConstraint.setValueSource(RuleSet.ValueSource.THIS);
            r.addConstraint(objectConstraint.build());
            rules.put("name", r);
        }

    }

    /**
     * Every backing field is null until its setter runs; ProtocolMessageDataGetter, for one, reads
     * data back through getData.
     */
    private Boolean criticalityIndicator;
    private Object data;
    private String id;
    private String name;

    @Override
    public Map<String, RuleSet<FieldRule>> getFieldRules() {
        return rules;
    }

    /**
     * Each setter stores what ValueWrapper.wrap returns, not the argument itself.
     */
    public void setCriticalityIndicator(Boolean criticalityIndicator) {
        this.criticalityIndicator = ValueWrapper.wrap(criticalityIndicator);
    }

    public void setData(Object data) {
        this.data = ValueWrapper.wrap(data);
    }

    public void setId(String id) {
        this.id = ValueWrapper.wrap(id);
    }

    public void setName(String name) {
        this.name = ValueWrapper.wrap(name);
    }

    /**
     * Getters return the stored wrapped value as is, so a field that was never set comes back as
     * null.
     */
    public Boolean getCriticalityIndicator() {
        return criticalityIndicator;
    }

    public Object getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}
