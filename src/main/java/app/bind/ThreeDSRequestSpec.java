/*
 * Holds ten request fields and the binding and validation rules for each. A static block copies
 * BASE_RULES into the shared SPECS map, builds the three transaction-ID rule sets inline, and adds
 * the other seven from ruleSetD through ruleSetJ, each keyed by its field name. Every rule set is
 * wired in the same order: getter, applier and converter, then endAccessors, then a format from
 * ValidationTarget or ValidationMode, then one or two constraints. getFieldRules returns SPECS,
 * and the instance fields hold the values bound through the setters.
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
import app.bind.core.validation.rules.RuleSet.Constraint.ConstraintBuilder;
import app.bind.core.validation.rules.RuleSet.FieldType;
import app.bind.core.validation.rules.RuleSet.ValueSource;
import java.util.HashMap;
import java.util.Map;

public final class ThreeDSRequestSpec extends FieldRuleBase implements FieldRuleSource{

	/**
	 * Shared by every instance through getFieldRules. The shown code writes to it only in the static
	 * block below.
	 */
	protected static final Map<String, RuleSet<FieldRule>> SPECS = new HashMap<>();
	
	static {
		
		// BASE_RULES goes in first so that each field key put afterwards overrides any inherited
		// entry of the same name.
		SPECS.putAll(BASE_RULES);
		
		RuleSet specA = new RuleSet<>();
		
		specA.setGetter(new ThreeDSRequestSpecThreeDSServerTransIDGetter()); 
		
		specA.setApplier(new ThreeDSRequestSpecThreeDSServerTransIDSetter()); 
		specA.setConverter(new ThreeDSRequestSpecThreeDSServerTransIDConverter()); 		
		specA.endAccessors();
		
		// All three transaction IDs share the TRANS_ID format and a single OBJECT constraint on
		// THIS. Its ALLOW_EMPTY option is an object specific to each field rather than a constant,
		// so each ID's empty handling comes from its own Required class.
		specA.setFormat(ValidationTarget.TRANS_ID);
		
		ConstraintBuilder builderA = new ConstraintBuilder();
		
		builderA.setFieldType(FieldType.OBJECT);
		builderA.setValueSource(ValueSource.THIS);
		builderA.setOption(ConstraintType.ALLOW_EMPTY, new ThreeDSRequestSpecThreeDSServerTransIDRequired());
		
		specA.addConstraint(builderA.build());
		
		SPECS.put("threeDSServerTransID", specA);
		
		// Built exactly like specA, with the dsTransID accessors and Required object.
		RuleSet specB = new RuleSet<>();
		
		specB.setGetter(new ThreeDSRequestSpecDsTransIDGetter()); 
		specB.setApplier(new ThreeDSRequestSpecDsTransIDSetter()); 
		specB.setConverter(new ThreeDSRequestSpecDsTransIDConverter()); 
		specB.endAccessors();
		
		specB.setFormat(ValidationTarget.TRANS_ID);
		
		ConstraintBuilder builderB = new ConstraintBuilder();
		
		builderB.setFieldType(FieldType.OBJECT);
		builderB.setValueSource(ValueSource.THIS);
		builderB.setOption(ConstraintType.ALLOW_EMPTY, new ThreeDSRequestSpecDsTransIDRequired());
		
		specB.addConstraint(builderB.build());
		
		SPECS.put("dsTransID", specB);
		
		// Built exactly like specA, with the acsTransID accessors and Required object.
		RuleSet specC = new RuleSet<>();
		
		specC.setGetter(new ThreeDSRequestSpecAcsTransIDGetter()); 
		specC.setApplier(new ThreeDSRequestSpecAcsTransIDSetter()); 
		specC.setConverter(new ThreeDSRequestSpecAcsTransIDConverter()); 
		specC.endAccessors();
		
		specC.setFormat(ValidationTarget.TRANS_ID);
		
		ConstraintBuilder builderC = new ConstraintBuilder();
		
		builderC.setFieldType(FieldType.OBJECT);
		builderC.setValueSource(ValueSource.THIS);
		builderC.setOption(ConstraintType.ALLOW_EMPTY, new ThreeDSRequestSpecAcsTransIDRequired());
		
		specC.addConstraint(builderC.build());
		
		SPECS.put("acsTransID", specC);
		
		// Each helper builds and returns a new RuleSet, so no two keys share a rule set object.
		SPECS.put("authenticationValue", ruleSetD());
		SPECS.put("challengeCancel", ruleSetE());
		SPECS.put("eci", ruleSetF());
		SPECS.put("interactionCounter", ruleSetG());
		SPECS.put("messageCategory", ruleSetH());
		SPECS.put("transStatus", ruleSetI());
		SPECS.put("transStatusReason", ruleSetJ());
	}

	private static RuleSet ruleSetD() {
		
		RuleSet specD = new RuleSet<>();
		
		specD.setGetter(new ThreeDSRequestSpecAuthenticationValueGetter());
		specD.setApplier(new ThreeDSRequestSpecAuthenticationValueSetter()); 
		specD.setConverter(new ThreeDSRequestSpecAuthenticationValueConverter()); 
		specD.endAccessors();
		
		specD.setFormat(ValidationTarget.AUTHENTICATION_VALUE);
		
		ConstraintBuilder builderD = new ConstraintBuilder();
		
		builderD.setFieldType(FieldType.OBJECT);
		builderD.setValueSource(ValueSource.T);
		// LENGTH 28 applies to an OBJECT value read from T. The other fixed-length fields, eci and
		// interactionCounter, use the STRING type instead. This is also the only rule set with the
		// AUTHENTICATION_VALUE format.
		builderD.setOption(ConstraintType.LENGTH, 28);
		
		specD.addConstraint(builderD.build());
		
		ConstraintBuilder builderE = new ConstraintBuilder();
		
		builderE.setFieldType(FieldType.OBJECT);
		builderE.setValueSource(ValueSource.THIS);
		
		specD.addConstraint(builderE.build());
		
		return specD;
		
	}
	
	private static RuleSet ruleSetE() {
		
		RuleSet specE = new RuleSet();
		
		specE.setGetter(new ThreeDSRequestSpecChallengeCancelGetter());
		specE.setApplier(new ThreeDSRequestSpecChallengeCancelSetter());
		specE.setConverter(new ThreeDSRequestSpecChallengeCancelConverter());
		specE.endAccessors();
		
		// challengeCancel gets a single OBJECT constraint on THIS with no option set.
		specE.setFormat(ValidationTarget.CHALLENGE_CANCEL);
		
		ConstraintBuilder builderG = new ConstraintBuilder();
		
		builderG.setFieldType(FieldType.OBJECT);
		builderG.setValueSource(ValueSource.THIS);
		
		specE.addConstraint(builderG.build());
		
		return specE;
		
	}
	
	private static RuleSet ruleSetF() {
		
		RuleSet specF = new RuleSet(); 
		
		specF.setGetter(new ThreeDSRequestSpecEciGetter());
		specF.setApplier(new ThreeDSRequestSpecEciSetter());
		specF.setConverter(new ThreeDSRequestSpecEciConverter());
		specF.endAccessors();
		
		// eci and interactionCounter are the only two rule sets here formatted with
		// ValidationMode.TEXT rather than a ValidationTarget.
		specF.setFormat(ValidationMode.TEXT);
		
		ConstraintBuilder builderH = new ConstraintBuilder();
		
		builderH.setFieldType(FieldType.STRING); 
		builderH.setValueSource(ValueSource.T);
		// The STRING value read from T must have LENGTH 2. A second, option-free OBJECT constraint
		// on THIS follows.
		builderH.setOption(ConstraintType.LENGTH, 2);
		
		specF.addConstraint(builderH.build());
		
		ConstraintBuilder builderI = new ConstraintBuilder();
		
		builderI.setFieldType(FieldType.OBJECT); 
		builderI.setValueSource(ValueSource.THIS);
		
		specF.addConstraint(builderI.build());
		
		return specF;
		
	}
	
	private static RuleSet ruleSetG() {
		
		RuleSet specG = new RuleSet();
		
		specG.setGetter(new ThreeDSRequestSpecInteractionCounterGetter());
		specG.setApplier(new ThreeDSRequestSpecInteractionCounterSetter()); 
		
		specG.setConverter(new ThreeDSRequestSpecInteractionCounterConverter());
		
		specG.endAccessors(); 
		
		specG.setFormat(ValidationMode.TEXT);
		
		ConstraintBuilder builderJ = new ConstraintBuilder();
		
		builderJ.setFieldType(FieldType.OBJECT); 
		builderJ.setValueSource(ValueSource.THIS);
		// Unlike ruleSetF, the ALLOW_EMPTY constraint is added before the LENGTH 2 check, so this
		// rule set holds its two constraints in the reverse order of eci's.
		builderJ.setOption(ConstraintType.ALLOW_EMPTY, new ThreeDSRequestSpecInteractionCounterRequired());
		
		specG.addConstraint(builderJ.build());
		
		ConstraintBuilder builderK = new ConstraintBuilder();
		
		builderK.setFieldType(FieldType.STRING); 
		builderK.setValueSource(ValueSource.T);
		builderK.setOption(ConstraintType.LENGTH, 2);
		
		specG.addConstraint(builderK.build());
		
		return specG;
		
	}
	
	/**
	 * messageCategory has a single constraint, with its empty handling given by a
	 * ThreeDSRequestSpecMessageCategoryRequired.
	 */
	private static RuleSet ruleSetH() {
		
		RuleSet specH = new RuleSet();
		
		specH.setGetter(new ThreeDSRequestSpecMessageCategoryGetter());
		specH.setApplier(new ThreeDSRequestSpecMessageCategorySetter());
		specH.setConverter(new ThreeDSRequestSpecMessageCategoryConverter());
		specH.endAccessors();
		
		// messageCategory is the only field using the MESSAGE_CATEGORY format.
		specH.setFormat(ValidationTarget.MESSAGE_CATEGORY);
		
		ConstraintBuilder builderL = new ConstraintBuilder();
		
		builderL.setFieldType(FieldType.OBJECT); 
		builderL.setValueSource(ValueSource.THIS);
		builderL.setOption(ConstraintType.ALLOW_EMPTY, new ThreeDSRequestSpecMessageCategoryRequired());
		
		specH.addConstraint(builderL.build());
		
		return specH;
		
	}
	
	/**
	 * transStatus has only the ALLOW_EMPTY constraint, with a ThreeDSRequestSpecTransStatusRequired as
	 * its option.
	 */
	private static RuleSet ruleSetI() {
		
		RuleSet specI = new RuleSet();
		
		specI.setGetter(new ThreeDSRequestSpecTransStatusGetter());
		specI.setApplier(new ThreeDSRequestSpecTransStatusSetter()); 
		// The converter here is TransStatusConverter, the only converter in this class without the
		// ThreeDSRequestSpec prefix.
		specI.setConverter(new TransStatusConverter()); 
		specI.endAccessors();
		
		specI.setFormat(ValidationTarget.TRANS_STATUS);
		
		ConstraintBuilder builderM = new ConstraintBuilder();
		
		builderM.setFieldType(FieldType.OBJECT); 
		builderM.setValueSource(ValueSource.THIS);
		builderM.setOption(ConstraintType.ALLOW_EMPTY, new ThreeDSRequestSpecTransStatusRequired());
		
		specI.addConstraint(builderM.build());
		
		return specI;
		
	}
	
	/**
	 * transStatusReason gets only an option-free OBJECT constraint on THIS, the same setup as
	 * challengeCancel but with the TRANS_STATUS_REASON format.
	 */
	private static RuleSet ruleSetJ() {
		
		RuleSet specJ = new RuleSet();
		
		specJ.setGetter(new ThreeDSRequestSpecTransStatusReasonGetter());
		specJ.setApplier(new ThreeDSRequestSpecTransStatusReasonSetter());
		specJ.setConverter(new ThreeDSRequestSpecTransStatusReasonConverter()); 
		specJ.endAccessors();
		
		specJ.setFormat(ValidationTarget.TRANS_STATUS_REASON);
		
		ConstraintBuilder builderN = new ConstraintBuilder();
		
		builderN.setFieldType(FieldType.OBJECT); 
		builderN.setValueSource(ValueSource.THIS);
		
		specJ.addConstraint(builderN.build());
		
		return specJ;
		
	}
	
	/**
	 * Each field below matches a SPECS key of the same name. None has an initializer, so each
	 * starts as null until its setter runs.
	 */
	private StringField acsTransID;
	private StringField dsTransID;
	private StringField threeDSServerTransID;
	
	private MapValue authenticationValue;
	
	private FlagValue challengeCancel;
	
	/**
	 * eci and interactionCounter are plain Strings, unlike the wrapper types of the other fields.
	 * They are also the two fields with a STRING LENGTH 2 constraint.
	 */
	private String eci;
	private String interactionCounter;
	
	private TagCode messageCategory;
	
	private TransStatus transStatus;
	
	private TransStatusReason transStatusReason;
	
	@Override
	public Map<String, RuleSet<FieldRule>> getFieldRules() {
		
		// Returns the shared static map itself rather than a copy, so any change made through the
		// result is seen by every instance and every later lookup.
		return SPECS;
		
	}
	
	/**
	 * Every setter stores the value after ValueWrapper.wrap. Getters return the stored value
	 * unchanged.
	 */
	public void setMessageCategory(TagCode messageCategory) {
		
		this.messageCategory = ValueWrapper.wrap(messageCategory);
		
	}
	
	public void setAuthenticationValue(MapValue authenticationValue) {
		
		this.authenticationValue = ValueWrapper.wrap(authenticationValue);
		
	}
	
	public void setChallengeCancel(FlagValue challengeCancel) {
		
		this.challengeCancel = ValueWrapper.wrap(challengeCancel);
		
	}
	
	public void setTransStatusReason(TransStatusReason transStatusReason) {
		
		this.transStatusReason = ValueWrapper.wrap(transStatusReason);
		
	}
	
	public void setTransStatus(TransStatus transStatus) {
		
		this.transStatus = ValueWrapper.wrap(transStatus);
		
	}
	
	public void setAcsTransID(StringField acsTransID) {
		
		this.acsTransID = ValueWrapper.wrap(acsTransID);
		
	}
	
	public void setThreeDSServerTransID(StringField threeDSServerTransID) {
		
		this.threeDSServerTransID = ValueWrapper.wrap(threeDSServerTransID);
		
	}
	
	public void setDsTransID(StringField dsTransID) {
		
		this.dsTransID = ValueWrapper.wrap(dsTransID);
		
	}
	
	/**
	 * No length check happens here. The two-character rule from ruleSetF is held in the rule set
	 * and is not applied by the setter.
	 */
	public void setEci(String eci) {
		
		this.eci = ValueWrapper.wrap(eci);
		
	}
	
	/**
	 * Like setEci, this stores the wrapped value without applying the LENGTH 2 or ALLOW_EMPTY
	 * rules from ruleSetG.
	 */
	public void setInteractionCounter(String interactionCounter) {
		
		this.interactionCounter = ValueWrapper.wrap(interactionCounter);
		
	}
	
	public StringField getAcsTransID() {
		
		return acsTransID;
		
	}
	
	public MapValue getAuthenticationValue() {
		
		return authenticationValue;
		
	}
	
	public FlagValue getChallengeCancel() {
		
		return challengeCancel;
		
	}
	
	public StringField getThreeDSServerTransID() {
		
		return threeDSServerTransID;
		
	}
	
	public String getEci() {
		
		return eci;
		
	}
	
	public String getInteractionCounter() {
		
		return interactionCounter;
		
	}
	
	public TagCode getMessageCategory() {
		
		return messageCategory;
		
	}
	
	public StringField getDsTransID() {
		
		return dsTransID;
		
	}
	
	public TransStatus getTransStatus() {
		
		return transStatus;
		
	}
	
	/**
	 * Returns null if setTransStatusReason was never called, as every getter here does for an
	 * unset field.
	 */
	public TransStatusReason getTransStatusReason() {
		
		return transStatusReason;
		
	}
	
}
