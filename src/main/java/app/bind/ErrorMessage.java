package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.FieldRuleSource;
import app.bind.core.MapBinder;
import app.bind.core.ValidatedBase;
import app.bind.core.ValidationMode;
import app.bind.core.ValidationTarget;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.ConstraintType;
import app.bind.core.validation.rules.RuleSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Error message whose fields are bound from a map and checked against the rules below.
 */
public final class ErrorMessage extends ValidatedBase implements FieldRuleSource
{

    /**
     * Shared by every ErrorMessage and returned as is by getFieldRules. Each key is the name
     * of the field its rule binds.
     */
    protected static final Map<String, RuleSet<FieldRule>> fieldDefinitions = new HashMap<>();

    /**
     * Runs once, when the class is initialised. The defaults are copied in first because
     * HashMap.put overwrites an existing key, so any default under one of the names below is
     * replaced by the rule that follows.
     */
    static
    {

        // Defaults
        fieldDefinitions.putAll(defaultRules);

        // threeDSServerTransID
        final RuleSet threeDSServerTransIDRule = new RuleSet<>();
        // Every rule below is built in the same order: a source, two steps, end of pipeline, then
        // a validation target or mode, then constraint sets. threeDSServerTransID, acsTransID,
        // dsTransID and sdkTransID all validate against TRANS_ID, each with its own getter and
        // steps.
        threeDSServerTransIDRule.withSource(new ErrorMessageServerTransIdGetter());
        threeDSServerTransIDRule.withStep(new ThreeDSServerTransIDSetter());
        threeDSServerTransIDRule.withStep(new ThreeDSServerTransIDConverter());
        threeDSServerTransIDRule.asEndOfPipeline();
        threeDSServerTransIDRule.isValidatedAgainstTarget(ValidationTarget.TRANS_ID);
        final RuleSet.ConstraintHelper.Builder threeDSServerTransIDObject = new RuleSet.ConstraintHelper.Builder();
        // OBJECT constraint on source THIS. All eleven fields carry one, but only errorCode,
        // errorComponent, errorDescription and errorDetail add an ALLOW_EMPTY predicate to it.
        threeDSServerTransIDObject.setFieldType(RuleSet.FieldType.OBJECT);
        threeDSServerTransIDObject.setSource(RuleSet.ValueSource.THIS);
        threeDSServerTransIDRule.constrainedBy(threeDSServerTransIDObject.build());
        fieldDefinitions.put("threeDSServerTransID", threeDSServerTransIDRule);

        // acsTransID
        final RuleSet acsTransIDRule = new RuleSet<>();
        // The acsTransID pipeline ends in TokenFactory rather than in a converter named after the
        // field.
        acsTransIDRule.withSource(new PayloadFolderGetter());
        acsTransIDRule.withStep(new PayloadTokenSetter());
        acsTransIDRule.withStep(new TokenFactory());
        acsTransIDRule.asEndOfPipeline();
        acsTransIDRule.isValidatedAgainstTarget(ValidationTarget.TRANS_ID);
        final RuleSet.ConstraintHelper.Builder acsTransIDObject = new RuleSet.ConstraintHelper.Builder();
        acsTransIDObject.setFieldType(RuleSet.FieldType.OBJECT);
        acsTransIDObject.setSource(RuleSet.ValueSource.THIS);
        acsTransIDRule.constrainedBy(acsTransIDObject.build());
        fieldDefinitions.put("acsTransID", acsTransIDRule);

        // dsTransID
        final RuleSet dsTransIDRule = new RuleSet<>();
        dsTransIDRule.withSource(new DsTransIDGetter());
        dsTransIDRule.withStep(new DsTransIDSetter());
        // The dsTransID pipeline ends in TokenFactoryThree, not in TokenFactory as acsTransID
        // does.
        dsTransIDRule.withStep(new TokenFactoryThree());
        dsTransIDRule.asEndOfPipeline();
        dsTransIDRule.isValidatedAgainstTarget(ValidationTarget.TRANS_ID);
        final RuleSet.ConstraintHelper.Builder dsTransIDObject = new RuleSet.ConstraintHelper.Builder();
        dsTransIDObject.setFieldType(RuleSet.FieldType.OBJECT);
        dsTransIDObject.setSource(RuleSet.ValueSource.THIS);
        dsTransIDRule.constrainedBy(dsTransIDObject.build());
        fieldDefinitions.put("dsTransID", dsTransIDRule);

        // errorCode
        final RuleSet errorCodeRule = new RuleSet<>();
        errorCodeRule.withSource(new ErrorCodeGetter());
        errorCodeRule.withStep(new ErrorCodeSetter());
        errorCodeRule.withStep(new ResultConverter());
        errorCodeRule.asEndOfPipeline();
        // The target here is ERROR_CODE rather than TRANS_ID.
        errorCodeRule.isValidatedAgainstTarget(ValidationTarget.ERROR_CODE);
        final RuleSet.ConstraintHelper.Builder errorCodeObject = new RuleSet.ConstraintHelper.Builder();
        errorCodeObject.setFieldType(RuleSet.FieldType.OBJECT);
        errorCodeObject.setSource(RuleSet.ValueSource.THIS);
        // ALLOW_EMPTY takes a ResultPredicate instance as its argument rather than a fixed flag.
        errorCodeObject.withConstraint(ConstraintType.ALLOW_EMPTY, new ResultPredicate());
        errorCodeRule.constrainedBy(errorCodeObject.build());
        fieldDefinitions.put("errorCode", errorCodeRule);

        // errorComponent
        final RuleSet errorComponentRule = new RuleSet<>();
        errorComponentRule.withSource(new ErrorComponentGetter());
        errorComponentRule.withStep(new ErrorComponentSetter());
        errorComponentRule.withStep(new ErrorComponentConverter());
        errorComponentRule.asEndOfPipeline();
        errorComponentRule.isValidatedAgainstTarget(ValidationTarget.ERROR_COMPONENT);
        final RuleSet.ConstraintHelper.Builder errorComponentObject = new RuleSet.ConstraintHelper.Builder();
        errorComponentObject.setFieldType(RuleSet.FieldType.OBJECT);
        errorComponentObject.setSource(RuleSet.ValueSource.THIS);
        // errorComponent pairs ALLOW_EMPTY with its own ErrorComponentPredicate and validates
        // against ERROR_COMPONENT.
        errorComponentObject.withConstraint(ConstraintType.ALLOW_EMPTY, new ErrorComponentPredicate());
        errorComponentRule.constrainedBy(errorComponentObject.build());
        fieldDefinitions.put("errorComponent", errorComponentRule);

        // errorDescription
        final RuleSet errorDescriptionRule = new RuleSet<>();
        errorDescriptionRule.withSource(new ErrorDescriptionGetter());
        errorDescriptionRule.withStep(new ErrorDescriptionSetter());
        errorDescriptionRule.withStep(new ErrorDescriptionConverter());
        errorDescriptionRule.asEndOfPipeline();
        // errorDescription sets ValidationMode.DEFAULT instead of a ValidationTarget, so its text
        // limits are the ones stated in the constraint sets below.
        errorDescriptionRule.setValidationMode(ValidationMode.DEFAULT);
        final RuleSet.ConstraintHelper.Builder errorDescriptionObject = new RuleSet.ConstraintHelper.Builder();
        errorDescriptionObject.setFieldType(RuleSet.FieldType.OBJECT);
        errorDescriptionObject.setSource(RuleSet.ValueSource.THIS);
        errorDescriptionObject.withConstraint(ConstraintType.ALLOW_EMPTY, new ErrorDescriptionPredicate());
        errorDescriptionRule.constrainedBy(errorDescriptionObject.build());
        // The second constraint set is STRING on source T: MAX_LENGTH 2048 and MIN_LENGTH 1, so a
        // zero-length text does not satisfy it.
        final RuleSet.ConstraintHelper.Builder errorDescriptionString = new RuleSet.ConstraintHelper.Builder();
        errorDescriptionString.setFieldType(RuleSet.FieldType.STRING);
        errorDescriptionString.setSource(RuleSet.ValueSource.T);
        errorDescriptionString.withConstraint(ConstraintType.MAX_LENGTH, 2048);
        errorDescriptionString.withConstraint(ConstraintType.MIN_LENGTH, 1);
        errorDescriptionRule.constrainedBy(errorDescriptionString.build());
        fieldDefinitions.put("errorDescription", errorDescriptionRule);

        // errorDetail
        final RuleSet errorDetailRule = new RuleSet<>();
        errorDetailRule.withSource(new ErrorDetailGetter());
        errorDetailRule.withStep(new ErrorDetailSetter());
        errorDetailRule.withStep(new ErrorDetailConverter());
        errorDetailRule.asEndOfPipeline();
        // errorDetail repeats the errorDescription setup exactly, including the 1 to 2048 length
        // bounds. The two stay alike only if they are changed together.
        errorDetailRule.setValidationMode(ValidationMode.DEFAULT);
        final RuleSet.ConstraintHelper.Builder errorDetailObject = new RuleSet.ConstraintHelper.Builder();
        errorDetailObject.setFieldType(RuleSet.FieldType.OBJECT);
        errorDetailObject.setSource(RuleSet.ValueSource.THIS);
        errorDetailObject.withConstraint(ConstraintType.ALLOW_EMPTY, new ErrorDetailPredicate());
        errorDetailRule.constrainedBy(errorDetailObject.build());
        final RuleSet.ConstraintHelper.Builder errorDetailString = new RuleSet.ConstraintHelper.Builder();
        errorDetailString.setFieldType(RuleSet.FieldType.STRING);
        errorDetailString.setSource(RuleSet.ValueSource.T);
        errorDetailString.withConstraint(ConstraintType.MAX_LENGTH, 2048);
        errorDetailString.withConstraint(ConstraintType.MIN_LENGTH, 1);
        errorDetailRule.constrainedBy(errorDetailString.build());
        fieldDefinitions.put("errorDetail", errorDetailRule);

        // errorMessageType
        final RuleSet errorMessageTypeRule = new RuleSet<>();
        // errorMessageType and messageType both validate against MESSAGE_TYPE. They read through
        // different getters, ListNodeItemGetter here and ListNodeGetter below, and use different
        // steps.
        errorMessageTypeRule.withSource(new ListNodeItemGetter());
        errorMessageTypeRule.withStep(new MessageTypeSetter());
        errorMessageTypeRule.withStep(new MessageTypeConverter());
        errorMessageTypeRule.asEndOfPipeline();
        errorMessageTypeRule.isValidatedAgainstTarget(ValidationTarget.MESSAGE_TYPE);
        final RuleSet.ConstraintHelper.Builder errorMessageTypeObject = new RuleSet.ConstraintHelper.Builder();
        errorMessageTypeObject.setFieldType(RuleSet.FieldType.OBJECT);
        errorMessageTypeObject.setSource(RuleSet.ValueSource.THIS);
        errorMessageTypeRule.constrainedBy(errorMessageTypeObject.build());
        fieldDefinitions.put("errorMessageType", errorMessageTypeRule);

        // messageType
        final RuleSet messageTypeRule = new RuleSet<>();
        messageTypeRule.withSource(new ListNodeGetter());
        messageTypeRule.withStep(new ListNodeDateBinder());
        messageTypeRule.withStep(new MessageTypeValueConverter());
        messageTypeRule.asEndOfPipeline();
        messageTypeRule.isValidatedAgainstTarget(ValidationTarget.MESSAGE_TYPE);
        final RuleSet.ConstraintHelper.Builder messageTypeObject = new RuleSet.ConstraintHelper.Builder();
        messageTypeObject.setFieldType(RuleSet.FieldType.OBJECT);
        messageTypeObject.setSource(RuleSet.ValueSource.THIS);
        messageTypeRule.constrainedBy(messageTypeObject.build());
        fieldDefinitions.put("messageType", messageTypeRule);

        // messageVersion
        final RuleSet messageVersionRule = new RuleSet<>();
        // messageVersion validates against MESSAGE_VERSION, and its last step is DateValueWrapper.
        messageVersionRule.withSource(new MessageVersionGetter());
        messageVersionRule.withStep(new MessageVersionSetter());
        messageVersionRule.withStep(new DateValueWrapper());
        messageVersionRule.asEndOfPipeline();
        messageVersionRule.isValidatedAgainstTarget(ValidationTarget.MESSAGE_VERSION);
        final RuleSet.ConstraintHelper.Builder messageVersionObject = new RuleSet.ConstraintHelper.Builder();
        messageVersionObject.setFieldType(RuleSet.FieldType.OBJECT);
        messageVersionObject.setSource(RuleSet.ValueSource.THIS);
        messageVersionRule.constrainedBy(messageVersionObject.build());
        fieldDefinitions.put("messageVersion", messageVersionRule);

        // sdkTransID
        final RuleSet sdkTransIDRule = new RuleSet<>();
        // sdkTransID uses its own getter, setter and converter, and shares the TRANS_ID target
        // with the other transaction IDs.
        sdkTransIDRule.withSource(new SdkTransIdGetter());
        sdkTransIDRule.withStep(new SdkTransIdSetter());
        sdkTransIDRule.withStep(new SdkTransIdConverter());
        sdkTransIDRule.asEndOfPipeline();
        sdkTransIDRule.isValidatedAgainstTarget(ValidationTarget.TRANS_ID);
        final RuleSet.ConstraintHelper.Builder sdkTransIDObject = new RuleSet.ConstraintHelper.Builder();
        sdkTransIDObject.setFieldType(RuleSet.FieldType.OBJECT);
        sdkTransIDObject.setSource(RuleSet.ValueSource.THIS);
        sdkTransIDRule.constrainedBy(sdkTransIDObject.build());
        fieldDefinitions.put("sdkTransID", sdkTransIDRule);
    }

    /**
     * Each field has a rule of the same name in fieldDefinitions. A field added here needs a
     * matching entry in the static block.
     */
    private StringField threeDSServerTransID;
    private StringField acsTransID;
    private StringField dsTransID;
    private ErrorCode errorCode;
    private Category errorComponent;
    private String errorDescription;
    private String errorDetail;
    private MessageType errorMessageType;
    private MessageType messageType;
    private ProtocolVersion messageVersion;
    private StringField sdkTransID;

    /**
     * Leaves every field null. fromMap starts from this state before binding.
     */
    public ErrorMessage()
    {

    }

    /**
     * Creates an ErrorMessage and binds its fields from the supplied map.
     *
     * @param props
     * 		a Map containing properties to transplant into the new ErrorMessage.
     *
     * @return the bound ErrorMessage.
     */
    public static ErrorMessage fromMap(final Map<String, Object> props)
    {
        final ErrorMessage returnVal = new ErrorMessage();
        // The same map is passed as both arguments to populate.
        new MapBinder().populate(returnVal, props, props);
        return returnVal;
    }

    @Override
    public Map<String, RuleSet<FieldRule>> getFieldRules()
    {
        // Returns the static map itself, not a copy, so a change made through it affects every
        // instance.
        return fieldDefinitions;
    }

    /**
     * Every setter stores its argument through ValueWrapper.wrap rather than assigning it
     * directly. A new setter keeps the same pattern.
     */
    public void setMessageVersion(final ProtocolVersion messageVersion)
    {
        this.messageVersion = ValueWrapper.wrap(messageVersion);
    }

    public void setErrorMessageType(final MessageType errorMessageType)
    {
        this.errorMessageType = ValueWrapper.wrap(errorMessageType);
    }

    public void setErrorCode(final ErrorCode errorCode)
    {
        this.errorCode = ValueWrapper.wrap(errorCode);
    }

    public void setAcsTransID(final StringField acsTransID)
    {
        this.acsTransID = ValueWrapper.wrap(acsTransID);
    }

    public void setErrorComponent(final Category errorComponent)
    {
        this.errorComponent = ValueWrapper.wrap(errorComponent);
    }

    public void setErrorDescription(final String errorDescription)
    {
        this.errorDescription = ValueWrapper.wrap(errorDescription);
    }

    public void setMessageType(final MessageType messageType)
    {
        this.messageType = ValueWrapper.wrap(messageType);
    }

    public void setDsTransID(final StringField dsTransID)
    {
        this.dsTransID = ValueWrapper.wrap(dsTransID);
    }

    public void setErrorDetail(final String errorDetail)
    {
        this.errorDetail = ValueWrapper.wrap(errorDetail);
    }

    public void setSdkTransID(final StringField sdkTransID)
    {
        this.sdkTransID = ValueWrapper.wrap(sdkTransID);
    }

    public void setThreeDSServerTransID(final StringField threeDSServerTransID)
    {
        this.threeDSServerTransID = ValueWrapper.wrap(threeDSServerTransID);
    }

    public StringField getAcsTransID()
    {
        return acsTransID;
    }

    public StringField getDsTransID()
    {
        return dsTransID;
    }

    public ErrorCode getErrorCode()
    {
        return errorCode;
    }

    public Category getErrorComponent()
    {
        return errorComponent;
    }

    public String getErrorDescription()
    {
        return errorDescription;
    }

    public String getErrorDetail()
    {
        return errorDetail;
    }

    public MessageType getErrorMessageType()
    {
        return errorMessageType;
    }

    public MessageType getMessageType()
    {
        return messageType;
    }

    public ProtocolVersion getMessageVersion()
    {
        return messageVersion;
    }

    public StringField getSdkTransID()
    {
        return sdkTransID;
    }

    public StringField getThreeDSServerTransID()
    {
        return threeDSServerTransID;
    }
}
