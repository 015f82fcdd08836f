/*
 * Holds an error code and message bound from a map, together with the static rule sets that drive
 * that binding. A static block fills ERROR_SPECS with the inherited BASE_RULES and then one
 * RuleSet per field, keyed by field name. getFieldRules hands that shared map to callers. fromMap
 * creates an empty instance and lets MapBinder.bind fill it from the map.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.FieldRuleBase;
import app.bind.core.FieldRuleSource;
import app.bind.core.MapBinder;
import app.bind.core.ValidationMode;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.ConstraintType;
import app.bind.core.validation.rules.RuleSet;
import app.bind.core.validation.rules.RuleSet.Constraint.ConstraintBuilder;
import app.bind.core.validation.rules.RuleSet.FieldType;
import app.bind.core.validation.rules.RuleSet.ValueSource;
import java.util.HashMap;
import java.util.Map;

public class ErrorDetails extends FieldRuleBase implements FieldRuleSource {
	
	
	protected static final Map<String, RuleSet<FieldRule>> ERROR_SPECS = new HashMap<>();

	static {
		// BASE_RULES is copied first, so the two field entries put below replace any inherited
		// entry with the same key, since HashMap.put overwrites.
		ERROR_SPECS.putAll(BASE_RULES);
		ERROR_SPECS.put("errorCode", ruleSetA());
		ERROR_SPECS.put("errorMessage", ruleSetB());
	}
	
	private static RuleSet ruleSetA() {
		
		RuleSet specA = new RuleSet();
		
		specA.setGetter(new ErrorCodeGetter());
		specA.setApplier(new ErrorDetailsErrorCodeSetter()); 
		specA.setConverter(new ErrorDetailsErrorCodeConverter());
		// endAccessors comes after the getter, applier and converter are set and before the format
		// and constraints, the order both builders in this class follow.
		specA.endAccessors();
		
		specA.setFormat(ValidationMode.TEXT);
		
		ConstraintBuilder builderA = new ConstraintBuilder();
		
		builderA.setFieldType(FieldType.STRING);
		builderA.setValueSource(ValueSource.T);
		// The STRING value read from T must meet MIN_LENGTH 1. The second constraint has no
		// option, only an OBJECT type read from THIS.
		builderA.setOption(ConstraintType.MIN_LENGTH, 1);
		
		specA.addConstraint(builderA.build());
		
		ConstraintBuilder builderB = new ConstraintBuilder();
		
		builderB.setFieldType(FieldType.OBJECT);
		builderB.setValueSource(ValueSource.THIS);
		
		specA.addConstraint(builderB.build());
		
		return specA;
		
	}


	/**
	 * Same shape as ruleSetA, but built with errorMessage's own getter, setter and converter.
	 */
	private static RuleSet ruleSetB() {
		
		RuleSet specB = new RuleSet();
		
		specB.setGetter(new ErrorDetailsErrorMessageGetter());
		specB.setApplier(new ErrorDetailsErrorMessageSetter()); 
		specB.setConverter(new ErrorDetailsErrorMessageConverter()); 
		specB.endAccessors();
		
		specB.setFormat(ValidationMode.TEXT);
		
		ConstraintBuilder builderC = new ConstraintBuilder();
		
		builderC.setFieldType(FieldType.STRING);
		builderC.setValueSource(ValueSource.T);
		builderC.setOption(ConstraintType.MIN_LENGTH, 1);
		
		specB.addConstraint(builderC.build());
		
		ConstraintBuilder builderD = new ConstraintBuilder();
		
		builderD.setFieldType(FieldType.OBJECT);
		builderD.setValueSource(ValueSource.THIS);
		
		specB.addConstraint(builderD.build());
		
		return specB;
		
	}

	public static ErrorDetails fromMap(Map<String, Object> message) {
		
		ErrorDetails errorDetails = new ErrorDetails();
		
		// The same map is passed as both the second and the third argument to bind.
		new MapBinder().bind(errorDetails, message, message);

		return errorDetails;
		
	}

    private String errorCode;
    private String errorMessage;
    
	@Override
	public Map<String, RuleSet<FieldRule>> getFieldRules() {
		return ERROR_SPECS;
	}

	public void setErrorCode(String value) {

		// Stores the wrapped value, not the argument itself. No length check happens here, because
		// MIN_LENGTH lives in the rule set.
		this.errorCode = ValueWrapper.wrap(value);

	}

	public void setErrorMessage(String value) {

		this.errorMessage = ValueWrapper.wrap(value);

	}

	/**
	 * Returns the field as stored, which is null if no setter has run.
	 */
	public String getErrorCode() {

		return this.errorCode;

	}

	public String getErrorMessage() {

		return this.errorMessage;

	}

}
