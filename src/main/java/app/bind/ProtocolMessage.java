package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.FieldRuleBase;
import app.bind.core.RuleProvider;
import app.bind.core.ValidationMode;
import app.bind.core.ValidationTarget;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.ConstraintType;
import app.bind.core.validation.rules.RuleSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Message with four rule-checked fields. Its binding and validation rules live in the static rules
 * map, keyed by field name.
 */
public final class ProtocolMessage extends FieldRuleBase implements RuleProvider {

    /**
     * Shared by every instance. getFieldRules returns this map itself, so any change made through it
     * reaches all ProtocolMessage objects.
     */
    protected static final Map<String, RuleSet<FieldRule>> rules = new HashMap<>();

    static {
        // Base rules go in first, so a later put under the same key replaces the base entry.
        rules.putAll(FieldRuleBase.baseRules);

        {
            final RuleSet<FieldRule> r = new RuleSet<>();
            r.setGetter(new ValueGetterA());
            r.setApplier(new ValueGetterB());
            r.setConverter(new ValueGetterC());
            r.completeAccessors();
            // This rule alone takes its value type from ValidationTarget. The others use
            // ValidationMode.
            r.setValueType(ValidationTarget.BOOLEAN);
            final RuleSet.ConstraintHelper.ConstraintBuilder objectConstraint = new RuleSet.ConstraintHelper.ConstraintBuilder();
            objectConstraint.setFieldType(RuleSet.FieldType.OBJECT);
            objectConstraint.setSource(RuleSet.ValueSource.THIS);
            r.addConstraint(objectConstraint.build());
            rules.put("criticalityIndicator", r);
        }

        {
            final RuleSet<FieldRule> r = new RuleSet<>();
            r.setGetter(new ProtocolMessageDataGetter());
            r.setApplier(new ValueGetterD());
            r.setConverter(new ValueGetterE());
            r.completeAccessors();
            r.setValueType(ValidationMode.OBJECT);
            final RuleSet.ConstraintHelper.ConstraintBuilder objectConstraint = new RuleSet.ConstraintHelper.ConstraintBuilder();
            objectConstraint.setFieldType(RuleSet.FieldType.OBJECT);
            objectConstraint.setSource(RuleSet.ValueSource.THIS);
            r.addConstraint(objectConstraint.build());
            rules.put("data", r);
        }

        {
            final RuleSet<FieldRule> r = new RuleSet<>();
            r.setGetter(new ResultGetter());
            r.setApplier(new ProtocolMessageIdSetter());
            r.setConverter(new StringValueMapperC());
            r.completeAccessors();
            r.setValueType(ValidationMode.STRING);
            final RuleSet.ConstraintHelper.ConstraintBuilder objectConstraint = new RuleSet.ConstraintHelper.ConstraintBuilder();
            objectConstraint.setFieldType(RuleSet.FieldType.OBJECT);
            objectConstraint.setSource(RuleSet.ValueSource.THIS);
            // ProtocolMessageFalseMapper always returns false, so ALLOW_EMPTY gets false for every
            // message.
            objectConstraint.putConstraint(ConstraintType.ALLOW_EMPTY, new ProtocolMessageFalseMapper());
            r.addConstraint(objectConstraint.build());
            final RuleSet.ConstraintHelper.ConstraintBuilder stringConstraint = new RuleSet.ConstraintHelper.ConstraintBuilder();
            stringConstraint.setFieldType(RuleSet.FieldType.STRING);
            stringConstraint.setSource(RuleSet.ValueSource.T);
            // The same 1 to 64 length bounds appear again on the name rule below.
            stringConstraint.putConstraint(ConstraintType.MAX_LENGTH, 64);
            stringConstraint.putConstraint(ConstraintType.MIN_LENGTH, 1);
            r.addConstraint(stringConstraint.build());
            rules.put("id", r);
        }

        {
            final RuleSet<FieldRule> r = new RuleSet<>();
            r.setGetter(new ResultGetterName());
            r.setApplier(new ResultIdApplier());
            r.setConverter(new StringValueConverterE());
            r.completeAccessors();
            r.setValueType(ValidationMode.STRING);
            // Unlike id, name has no ALLOW_EMPTY entry. It also adds its string constraint before
            // the object one.
            final RuleSet.ConstraintHelper.ConstraintBuilder stringConstraint = new RuleSet.ConstraintHelper.ConstraintBuilder();
            stringConstraint.setFieldType(RuleSet.FieldType.STRING);
            stringConstraint.setSource(RuleSet.ValueSource.T);
            stringConstraint.putConstraint(ConstraintType.MAX_LENGTH, 64);
            stringConstraint.putConstraint(ConstraintType.MIN_LENGTH, 1);
            r.addConstraint(stringConstraint.build());
            final RuleSet.ConstraintHelper.ConstraintBuilder objectConstraint = new RuleSet.ConstraintHelper.ConstraintBuilder();
            objectConstraint.setFieldType(RuleSet.FieldType.OBJECT);
            objectConstraint.setSource(RuleSet.ValueSource.THIS);
            r.addConstraint(objectConstraint.build());
            rules.put("name", r);
        }

    }

    private Boolean criticalityIndicator;
    private Object data;
    private String id;
    private String name;

    @Override
    public Map<String, RuleSet<FieldRule>> getFieldRules() {
        return rules;
    }

    /**
     * Each setter stores what ValueWrapper.normalize returns, not the argument itself.
     */
    public void setCriticalityIndicator(Boolean criticalityIndicator) {
        this.criticalityIndicator = ValueWrapper.normalize(criticalityIndicator);
    }

    public void setData(Object data) {
        this.data = ValueWrapper.normalize(data);
    }

    public void setId(String id) {
        this.id = ValueWrapper.normalize(id);
    }

    public void setName(String name) {
        this.name = ValueWrapper.normalize(name);
    }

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
