/*
 * Holds the ACS interface and UI template codes and declares how each one is bound and validated
 * by name. A static map links each field name to a rule set whose getter and setter classes reach
 * the matching property. Both entries come from the same rules helper, so they share a string
 * converter, TEXT mode and a length option of 2. Setters store their values through
 * ValueWrapper.wrap.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.FieldRuleBase;
import app.bind.core.RuleApplier;
import app.bind.core.ValidationMode;
import app.bind.core.ValueFunction;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.ConstraintType;
import app.bind.core.validation.rules.RuleSet;
import app.bind.core.validation.rules.RuleSet.Constraint.ConstraintBuilder;
import app.bind.core.validation.rules.RuleSet.FieldType;
import app.bind.core.validation.rules.RuleSet.ValueSource;
import java.util.HashMap;
import java.util.Map;

/**
 * How the ACS renders its challenge (acsRenderingType of an ARes): interface and UI template.
 */
public final class Callback extends FieldRuleBase {

    /**
     * Built once at class load; getFieldRules hands this same map to every instance.
     */
    protected static final Map<String, RuleSet<FieldRule>> RULES = new HashMap<>();

    static {
        // Base entries are copied first, so the two puts below replace any base rule that has the
        // same key.
        RULES.putAll(BASE_RULES);
        RULES.put("acsInterface", rules(new CallbackAcsInterfaceGetter(), new CallbackAcsInterfaceSetter()));
        RULES.put("acsUiTemplate", rules(new CallbackAcsUiTemplateGetter(), new CallbackAcsUiTemplateSetter()));
    }

    /**
     * Both members are two-digit codes.
     */
    private static RuleSet<FieldRule> rules(final ValueFunction<FieldRule, Object> getter,
                                            final RuleApplier<FieldRule, Object, RuleSet.Outcome> setter) {
        // ruleSet comes from the base class; only the getter and setter differ between the two
        // fields built here.
        final RuleSet<FieldRule> rules = ruleSet(getter, setter, new StringConverter(), ValidationMode.TEXT);
        final ConstraintBuilder text = new ConstraintBuilder();
        text.setFieldType(FieldType.STRING);
        text.setValueSource(ValueSource.T);
        text.setOption(ConstraintType.LENGTH, 2);
        rules.addConstraint(text.build());
        return rules;
    }

    private String acsInterface;
    private String acsUiTemplate;

    @Override
    public Map<String, RuleSet<FieldRule>> getFieldRules() {
        return RULES;
    }

    public void setAcsInterface(final String acsInterface) {
        this.acsInterface = ValueWrapper.wrap(acsInterface);
    }

    public String getAcsInterface() {
        return acsInterface;
    }

    public void setAcsUiTemplate(final String acsUiTemplate) {
        this.acsUiTemplate = ValueWrapper.wrap(acsUiTemplate);
    }

    public String getAcsUiTemplate() {
        return acsUiTemplate;
    }
}
