/*
 * Declares an error message with eleven fields and the rule table that getFieldRules exposes for
 * them. The static block fills one shared map, first with BASE_RULES and then with one RuleSet per
 * field keyed by the field name. Every RuleSet is set up in the same order: getter, applier and
 * converter, then endAccessors, then a validation format, then one or two constraints. fromMap
 * makes an empty instance and passes it with the input map to MapBinder.bind. The setters store
 * each value through ValueWrapper.wrap, and the getters return the stored fields unchanged.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.FieldRuleBase;
import app.bind.core.FieldRuleSource;
import app.bind.core.MapBinder;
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
public final class ErrorMessage extends FieldRuleBase implements FieldRuleSource
{

    /**
     * Shared by every ErrorMessage and returned as is by getFieldRules. Each key is the name
     * of the field its rule binds.
     */
    protected static final Map<String, RuleSet<FieldRule>> fieldDefinitions = new HashMap<>();

    /**
     * Runs once at class initialisation, before any instance exists, so the map is complete by the
     * time getFieldRules can be called. Because BASE_RULES is copied first, any put below whose
     * key matches a default entry replaces that default.
     */
    static
    {

        // Defaults
        fieldDefinitions.putAll(BASE_RULES);

        // threeDSServerTransID
        final RuleSet threeDSServerTransIDRule = new RuleSet<>();
        // Getter, applier and converter are the three accessors of a rule; every rule in this
        // block sets all three before calling endAccessors.
        threeDSServerTransIDRule.setGetter(new ErrorMessageThreeDSServerTransIDGetter());
        threeDSServerTransIDRule.setApplier(new ErrorMessageThreeDSServerTransIDSetter());
        threeDSServerTransIDRule.setConverter(new ErrorMessageThreeDSServerTransIDConverter());
        // In every rule here endAccessors comes after the three accessor setters and before
        // setFormat and addConstraint.
        threeDSServerTransIDRule.endAccessors();
        // TRANS_ID is the format of the four transaction ID fields: threeDSServerTransID,
        // acsTransID, dsTransID and sdkTransID.
        threeDSServerTransIDRule.setFormat(ValidationTarget.TRANS_ID);
        // Each builder yields one Constraint. A rule may hold several; this one gets a single
        // OBJECT constraint whose value source is THIS.
        final RuleSet.Constraint.ConstraintBuilder threeDSServerTransIDObject = new RuleSet.Constraint.ConstraintBuilder();
        threeDSServerTransIDObject.setFieldType(RuleSet.FieldType.OBJECT);
        threeDSServerTransIDObject.setValueSource(RuleSet.ValueSource.THIS);
        threeDSServerTransIDRule.addConstraint(threeDSServerTransIDObject.build());
        // A later put under the same key would replace this rule.
        fieldDefinitions.put("threeDSServerTransID", threeDSServerTransIDRule);

        // acsTransID
        final RuleSet acsTransIDRule = new RuleSet<>();
        // The acsTransID pipeline ends in StringFieldConverter rather than in a converter named
        // after the field.
        acsTransIDRule.setGetter(new ErrorMessageAcsTransIDGetter());
        acsTransIDRule.setApplier(new ErrorMessageAcsTransIDSetter());
        acsTransIDRule.setConverter(new StringFieldConverter());
        acsTransIDRule.endAccessors();
        acsTransIDRule.setFormat(ValidationTarget.TRANS_ID);
        final RuleSet.Constraint.ConstraintBuilder acsTransIDObject = new RuleSet.Constraint.ConstraintBuilder();
        acsTransIDObject.setFieldType(RuleSet.FieldType.OBJECT);
        acsTransIDObject.setValueSource(RuleSet.ValueSource.THIS);
        acsTransIDRule.addConstraint(acsTransIDObject.build());
        fieldDefinitions.put("acsTransID", acsTransIDRule);

        // dsTransID
        final RuleSet dsTransIDRule = new RuleSet<>();
        // Only the getter and setter of dsTransID are named after the field; the converter is the
        // shared StringFieldConverter.
        dsTransIDRule.setGetter(new ErrorMessageDsTransIDGetter());
        dsTransIDRule.setApplier(new ErrorMessageDsTransIDSetter());
        // The dsTransID pipeline also ends in StringFieldConverter, as the acsTransID one
        // does.
        dsTransIDRule.setConverter(new StringFieldConverter());
        dsTransIDRule.endAccessors();
        dsTransIDRule.setFormat(ValidationTarget.TRANS_ID);
        final RuleSet.Constraint.ConstraintBuilder dsTransIDObject = new RuleSet.Constraint.ConstraintBuilder();
        dsTransIDObject.setFieldType(RuleSet.FieldType.OBJECT);
        dsTransIDObject.setValueSource(RuleSet.ValueSource.THIS);
        dsTransIDRule.addConstraint(dsTransIDObject.build());
        fieldDefinitions.put("dsTransID", dsTransIDRule);

        // errorCode
        final RuleSet errorCodeRule = new RuleSet<>();
        // The errorCode getter is ErrorCodeGetter, the only getter in this block without the
        // ErrorMessage prefix.
        errorCodeRule.setGetter(new ErrorCodeGetter());
        errorCodeRule.setApplier(new ErrorMessageErrorCodeSetter());
        errorCodeRule.setConverter(new ErrorMessageErrorCodeConverter());
        errorCodeRule.endAccessors();
        // ERROR_CODE is used only by errorCode. The stored value is an ErrorCode, whose registered
        // texts are a fixed set such as 101, 301, 4004 and 10000.
        errorCodeRule.setFormat(ValidationTarget.ERROR_CODE);
        final RuleSet.Constraint.ConstraintBuilder errorCodeObject = new RuleSet.Constraint.ConstraintBuilder();
        errorCodeObject.setFieldType(RuleSet.FieldType.OBJECT);
        errorCodeObject.setValueSource(RuleSet.ValueSource.THIS);
        // ALLOW_EMPTY takes an ErrorMessageErrorCodeRequired instance rather than a fixed flag.
        errorCodeObject.setOption(ConstraintType.ALLOW_EMPTY, new ErrorMessageErrorCodeRequired());
        errorCodeRule.addConstraint(errorCodeObject.build());
        fieldDefinitions.put("errorCode", errorCodeRule);

        // errorComponent
        final RuleSet errorComponentRule = new RuleSet<>();
        // errorComponent is stored as a Category, whose registered codes are C, S, D and A.
        errorComponentRule.setGetter(new ErrorMessageErrorComponentGetter());
        errorComponentRule.setApplier(new ErrorMessageErrorComponentSetter());
        errorComponentRule.setConverter(new ErrorMessageErrorComponentConverter());
        errorComponentRule.endAccessors();
        errorComponentRule.setFormat(ValidationTarget.ERROR_COMPONENT);
        final RuleSet.Constraint.ConstraintBuilder errorComponentObject = new RuleSet.Constraint.ConstraintBuilder();
        errorComponentObject.setFieldType(RuleSet.FieldType.OBJECT);
        errorComponentObject.setValueSource(RuleSet.ValueSource.THIS);
        // errorComponent pairs ALLOW_EMPTY with its own ErrorMessageErrorComponentRequired and validates
        // against ERROR_COMPONENT.
        errorComponentObject.setOption(ConstraintType.ALLOW_EMPTY, new ErrorMessageErrorComponentRequired());
        errorComponentRule.addConstraint(errorComponentObject.build());
        fieldDefinitions.put("errorComponent", errorComponentRule);

        // errorDescription
        final RuleSet errorDescriptionRule = new RuleSet<>();
        // errorDescription is one of two fields here that carry a second, STRING constraint with
        // length options.
        errorDescriptionRule.setGetter(new ErrorMessageErrorDescriptionGetter());
        errorDescriptionRule.setApplier(new ErrorMessageErrorDescriptionSetter());
        errorDescriptionRule.setConverter(new ErrorMessageErrorDescriptionConverter());
        errorDescriptionRule.endAccessors();
        // errorDescription and errorDetail take ValidationMode.DEFAULT, not a ValidationTarget, so
        // setFormat receives a value of a different type than for the other fields.
        errorDescriptionRule.setFormat(ValidationMode.DEFAULT);
        final RuleSet.Constraint.ConstraintBuilder errorDescriptionObject = new RuleSet.Constraint.ConstraintBuilder();
        errorDescriptionObject.setFieldType(RuleSet.FieldType.OBJECT);
        errorDescriptionObject.setValueSource(RuleSet.ValueSource.THIS);
        // As with errorCode and errorComponent, ALLOW_EMPTY is given an instance, here
        // ErrorMessageErrorDescriptionRequired.
        errorDescriptionObject.setOption(ConstraintType.ALLOW_EMPTY, new ErrorMessageErrorDescriptionRequired());
        errorDescriptionRule.addConstraint(errorDescriptionObject.build());
        // The second constraint on this rule is typed STRING and reads from ValueSource.T instead
        // of THIS. It is added after the OBJECT constraint.
        final RuleSet.Constraint.ConstraintBuilder errorDescriptionString = new RuleSet.Constraint.ConstraintBuilder();
        errorDescriptionString.setFieldType(RuleSet.FieldType.STRING);
        errorDescriptionString.setValueSource(RuleSet.ValueSource.T);
        // MIN_LENGTH is 1 and MAX_LENGTH is 2048. An empty text has length 0, under the minimum,
        // and a 2049-character text is over the maximum.
        errorDescriptionString.setOption(ConstraintType.MAX_LENGTH, 2048);
        errorDescriptionString.setOption(ConstraintType.MIN_LENGTH, 1);
        errorDescriptionRule.addConstraint(errorDescriptionString.build());
        fieldDefinitions.put("errorDescription", errorDescriptionRule);

        // errorDetail
        final RuleSet errorDetailRule = new RuleSet<>();
        // errorDetail has the same two constraints and the same 1 and 2048 length options as
        // errorDescription, but its own accessor classes and its own required instance.
        errorDetailRule.setGetter(new ErrorMessageErrorDetailGetter());
        errorDetailRule.setApplier(new ErrorMessageErrorDetailSetter());
        errorDetailRule.setConverter(new ErrorMessageErrorDetailConverter());
        errorDetailRule.endAccessors();
        errorDetailRule.setFormat(ValidationMode.DEFAULT);
        final RuleSet.Constraint.ConstraintBuilder errorDetailObject = new RuleSet.Constraint.ConstraintBuilder();
        errorDetailObject.setFieldType(RuleSet.FieldType.OBJECT);
        errorDetailObject.setValueSource(RuleSet.ValueSource.THIS);
        errorDetailObject.setOption(ConstraintType.ALLOW_EMPTY, new ErrorMessageErrorDetailRequired());
        errorDetailRule.addConstraint(errorDetailObject.build());
        final RuleSet.Constraint.ConstraintBuilder errorDetailString = new RuleSet.Constraint.ConstraintBuilder();
        errorDetailString.setFieldType(RuleSet.FieldType.STRING);
        errorDetailString.setValueSource(RuleSet.ValueSource.T);
        errorDetailString.setOption(ConstraintType.MAX_LENGTH, 2048);
        errorDetailString.setOption(ConstraintType.MIN_LENGTH, 1);
        errorDetailRule.addConstraint(errorDetailString.build());
        fieldDefinitions.put("errorDetail", errorDetailRule);

        // errorMessageType
        final RuleSet errorMessageTypeRule = new RuleSet<>();
        // errorMessageType and messageType both validate against MESSAGE_TYPE. They read through
        // different getters, ErrorMessageErrorMessageTypeGetter here and ErrorMessageMessageTypeGetter
        // below, and use different steps.
        errorMessageTypeRule.setGetter(new ErrorMessageErrorMessageTypeGetter());
        // The setter and converter of errorMessageType are separate classes from those of
        // messageType, even though both fields store a MessageType.
        errorMessageTypeRule.setApplier(new ErrorMessageErrorMessageTypeSetter());
        errorMessageTypeRule.setConverter(new ErrorMessageErrorMessageTypeConverter());
        errorMessageTypeRule.endAccessors();
        errorMessageTypeRule.setFormat(ValidationTarget.MESSAGE_TYPE);
        final RuleSet.Constraint.ConstraintBuilder errorMessageTypeObject = new RuleSet.Constraint.ConstraintBuilder();
        errorMessageTypeObject.setFieldType(RuleSet.FieldType.OBJECT);
        errorMessageTypeObject.setValueSource(RuleSet.ValueSource.THIS);
        // errorMessageType gets only the OBJECT constraint, with no ALLOW_EMPTY option and no
        // length options.
        errorMessageTypeRule.addConstraint(errorMessageTypeObject.build());
        fieldDefinitions.put("errorMessageType", errorMessageTypeRule);

        // messageType
        final RuleSet messageTypeRule = new RuleSet<>();
        // messageType is configured like errorMessageType, apart from its accessor classes.
        messageTypeRule.setGetter(new ErrorMessageMessageTypeGetter());
        messageTypeRule.setApplier(new ErrorMessageMessageTypeSetter());
        messageTypeRule.setConverter(new ErrorMessageMessageTypeConverter());
        messageTypeRule.endAccessors();
        messageTypeRule.setFormat(ValidationTarget.MESSAGE_TYPE);
        final RuleSet.Constraint.ConstraintBuilder messageTypeObject = new RuleSet.Constraint.ConstraintBuilder();
        messageTypeObject.setFieldType(RuleSet.FieldType.OBJECT);
        messageTypeObject.setValueSource(RuleSet.ValueSource.THIS);
        messageTypeRule.addConstraint(messageTypeObject.build());
        fieldDefinitions.put("messageType", messageTypeRule);

        // messageVersion
        final RuleSet messageVersionRule = new RuleSet<>();
        // messageVersion: MESSAGE_VERSION target, last step ErrorMessageMessageVersionConverter.
        messageVersionRule.setGetter(new ErrorMessageMessageVersionGetter());
        // The stored messageVersion is a ProtocolVersion.
        messageVersionRule.setApplier(new ErrorMessageMessageVersionSetter());
        messageVersionRule.setConverter(new ErrorMessageMessageVersionConverter());
        messageVersionRule.endAccessors();
        messageVersionRule.setFormat(ValidationTarget.MESSAGE_VERSION);
        final RuleSet.Constraint.ConstraintBuilder messageVersionObject = new RuleSet.Constraint.ConstraintBuilder();
        messageVersionObject.setFieldType(RuleSet.FieldType.OBJECT);
        messageVersionObject.setValueSource(RuleSet.ValueSource.THIS);
        // As with the two message type fields, only the OBJECT constraint is added here.
        messageVersionRule.addConstraint(messageVersionObject.build());
        fieldDefinitions.put("messageVersion", messageVersionRule);

        // sdkTransID
        final RuleSet sdkTransIDRule = new RuleSet<>();
        // sdkTransID has a converter of its own, while acsTransID and dsTransID share
        // StringFieldConverter, although all four ID fields are StringField.
        sdkTransIDRule.setGetter(new ErrorMessageSdkTransIDGetter());
        sdkTransIDRule.setApplier(new ErrorMessageSdkTransIDSetter());
        sdkTransIDRule.setConverter(new ErrorMessageSdkTransIDConverter());
        sdkTransIDRule.endAccessors();
        sdkTransIDRule.setFormat(ValidationTarget.TRANS_ID);
        final RuleSet.Constraint.ConstraintBuilder sdkTransIDObject = new RuleSet.Constraint.ConstraintBuilder();
        sdkTransIDObject.setFieldType(RuleSet.FieldType.OBJECT);
        sdkTransIDObject.setValueSource(RuleSet.ValueSource.THIS);
        sdkTransIDRule.addConstraint(sdkTransIDObject.build());
        fieldDefinitions.put("sdkTransID", sdkTransIDRule);
    }

    /**
     * The four transaction IDs are StringField holders rather than plain String. errorDescription
     * and errorDetail are the only plain String fields.
     */
    private StringField threeDSServerTransID;
    private StringField acsTransID;
    private StringField dsTransID;
    /**
     * errorCode and errorComponent hold StatusCode subclasses. Like every field here, they are
     * null until set.
     */
    private ErrorCode errorCode;
    private Category errorComponent;
    private String errorDescription;
    private String errorDetail;
    private MessageType errorMessageType;
    private MessageType messageType;
    private ProtocolVersion messageVersion;
    private StringField sdkTransID;

    /**
     * Leaves every field null. fromMap starts from this constructor before binding.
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
        // A fresh instance is created on each call, so nothing carries over between input maps.
        final ErrorMessage returnVal = new ErrorMessage();
        // The same map is passed as both arguments to bind.
        new MapBinder().bind(returnVal, props, props);
        // No check or exception handling happens here, so anything bind throws for bad input
        // reaches the caller unchanged.
        return returnVal;
    }

    /**
     * A caller that changes the returned map changes the rules for all ErrorMessage instances at
     * once.
     */
    @Override
    public Map<String, RuleSet<FieldRule>> getFieldRules()
    {
        return fieldDefinitions;
    }

    /**
     * Every setter stores what ValueWrapper.wrap returns for its argument, not the argument
     * itself.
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
        // Nothing in this setter applies the 1 to 2048 length options. Those exist only as
        // constraint options in the rule.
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

    /**
     * Getters do no unwrapping or defaulting, so a field that was never set reads as null.
     */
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
