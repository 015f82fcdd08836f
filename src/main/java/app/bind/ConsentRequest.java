/*
 * Holds three string fields, merchantId, cardId and consentId, and describes how each is read,
 * written and converted through a static map of rule sets keyed by field name. The map starts as a
 * copy of the base class's shared rules and gains one rule set per field when the class loads.
 * Each rule set pairs a getter, an applier and a converter for its field, then gets the default
 * validation mode and one constraint. getFieldRules hands this same map to callers.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.FieldRuleBase;
import app.bind.core.FieldRuleSource;
import app.bind.core.ValidationMode;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet;
import app.bind.core.validation.rules.RuleSet.Constraint.ConstraintBuilder;
import app.bind.core.validation.rules.RuleSet.FieldType;
import app.bind.core.validation.rules.RuleSet.ValueSource;
import java.util.HashMap;
import java.util.Map;

public class ConsentRequest extends FieldRuleBase implements FieldRuleSource {
    /**
     * Shared by every instance and filled once when the class loads.
     */
    protected static final Map<String, RuleSet<FieldRule>> validators;
    private String cardId;
    private String consentId;
    private String merchantId;

    static {
        validators = new HashMap<>();
        // Base rules are copied in first, so a later put under the same name replaces the base
        // entry for that field.
        validators.putAll(FieldRuleBase.BASE_RULES);
        // All three sets are built in the same order: getter, rules, endAccessors, mode, then an OBJECT
        // constraint read from THIS.
        RuleSet ruleSet = new RuleSet();
        ruleSet.setGetter(new ConsentRequestMerchantIdGetter());
        ruleSet.setApplier(new ConsentRequestMerchantIdSetter());
        // merchantId uses the general StringConverter, while the other two fields use converters
        // specific to this class.
        ruleSet.setConverter(new StringConverter());
        ruleSet.endAccessors();
        ruleSet.setFormat(ValidationMode.DEFAULT);
        ConstraintBuilder constraintBuilder = new ConstraintBuilder();
        constraintBuilder.setFieldType(FieldType.OBJECT);
        constraintBuilder.setValueSource(ValueSource.THIS);
        ruleSet.addConstraint(constraintBuilder.build());
        // Lookups must use this exact string, since HashMap keys match only by equals.
        validators.put("merchantId", ruleSet);
        RuleSet ruleSet2 = new RuleSet();
        ruleSet2.setGetter(new ConsentRequestCardIdGetter());
        ruleSet2.setApplier(new ConsentRequestCardIdSetter());
        ruleSet2.setConverter(new ConsentRequestCardIdConverter());
        ruleSet2.endAccessors();
        ruleSet2.setFormat(ValidationMode.DEFAULT);
        ConstraintBuilder constraintBuilder2 = new ConstraintBuilder();
        constraintBuilder2.setFieldType(FieldType.OBJECT);
        constraintBuilder2.setValueSource(ValueSource.THIS);
        ruleSet2.addConstraint(constraintBuilder2.build());
        validators.put("cardId", ruleSet2);
        RuleSet ruleSet3 = new RuleSet();
        ruleSet3.setGetter(new ConsentRequestConsentIdGetter());
        ruleSet3.setApplier(new ConsentRequestConsentIdSetter());
        ruleSet3.setConverter(new ConsentRequestConsentIdConverter());
        ruleSet3.endAccessors();
        ruleSet3.setFormat(ValidationMode.DEFAULT);
        ConstraintBuilder constraintBuilder3 = new ConstraintBuilder();
        constraintBuilder3.setFieldType(FieldType.OBJECT);
        constraintBuilder3.setValueSource(ValueSource.THIS);
        ruleSet3.addConstraint(constraintBuilder3.build());
        validators.put("consentId", ruleSet3);
    }

    @Override
    public Map<String, RuleSet<FieldRule>> getFieldRules() {
        // Returns the static map itself, not a copy, so a change made through it is seen by every
        // instance.
        return validators;
    }

    /**
     * Stores what ValueWrapper.wrap returns, which is str itself.
     */
    public void setMerchantId(String str) {
        this.merchantId = ValueWrapper.wrap(str);
    }

    public void setConsentId(String str) {
        this.consentId = ValueWrapper.wrap(str);
    }

    public void setCardId(String str) {
        this.cardId = ValueWrapper.wrap(str);
    }

    public String getMerchantId() {
        return this.merchantId;
    }

    public String getConsentId() {
        return this.consentId;
    }

    /**
     * Returns null until setCardId has been called, since the field starts unset.
     */
    public String getCardId() {
        return this.cardId;
    }
}
