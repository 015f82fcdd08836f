/*
 * Holds nineteen message members and a static table that tells a binder how to read, write,
 * convert and check each one. The static block fills RULES once, when the class loads. It first
 * copies BASE_RULES, then registers one RuleSet per JSON key through put, pairing a getter, a
 * setter and a converter class with a format and constraints. fromMap passes a fresh instance and
 * the raw map to MapBinder, which reaches the fields through getFieldRules and those helper
 * classes. Every public setter passes its value through ValueWrapper.wrap before storing it.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.FieldRuleBase;
import app.bind.core.MapBinder;
import app.bind.core.RuleApplier;
import app.bind.core.ValidationMode;
import app.bind.core.ValidationTarget;
import app.bind.core.ValueFormat;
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
 * The authentication response (ARes) of the 3DS server, bound from its JSON members.
 */
public final class AccountRequest extends FieldRuleBase {

    /**
     * Every instance shares this map, and getFieldRules returns it as is, so changing it changes
     * the rules for all AccountRequest objects. It is declared above the static block, so it
     * already exists when the block fills it.
     */
    protected static final Map<String, RuleSet<FieldRule>> RULES = new HashMap<>();

    static {
        // This copy comes first, so a key registered below under the same name replaces the
        // inherited entry instead of being overwritten by it.
        RULES.putAll(BASE_RULES);
        // Each call maps one JSON key to its accessor classes, its format, its required flag and
        // its length limit. Of the nineteen keys, the first seven are required and seven carry a
        // limit above 0.
        put("threeDSServerTransID", new AccountRequestThreeDSServerTransIDGetter(), new AccountRequestThreeDSServerTransIDSetter(), new AccountRequestThreeDSServerTransIDConverter(), ValidationTarget.TRANS_ID, true, 0);
        // acsTransID pairs a plain StringConverter with a setter that casts the value to String,
        // because setAcsTransID takes a String and builds the StringField itself. dsTransID and
        // sdkTransID instead use StringFieldConverter, and the dsTransID setter expects a
        // StringField.
        put("acsTransID", new AccountRequestAcsTransIDGetter(), new AccountRequestAcsTransIDSetter(), new StringConverter(), ValidationTarget.TRANS_ID, true, 0);
        put("dsTransID", new AccountRequestDsTransIDGetter(), new AccountRequestDsTransIDSetter(), new StringFieldConverter(), ValidationTarget.TRANS_ID, true, 0);
        put("sdkTransID", new AccountRequestSdkTransIDGetter(), new AccountRequestSdkTransIDSetter(), new StringFieldConverter(), ValidationTarget.TRANS_ID, true, 0);
        put("messageType", new AccountRequestMessageTypeGetter(), new AccountRequestMessageTypeSetter(), new AccountRequestMessageTypeConverter(), ValidationTarget.MESSAGE_TYPE, true, 0);
        put("messageVersion", new AccountRequestMessageVersionGetter(), new AccountRequestMessageVersionSetter(), new AccountRequestMessageVersionConverter(), ValidationTarget.MESSAGE_VERSION, true, 0);
        put("transStatus", new AccountRequestTransStatusGetter(), new AccountRequestTransStatusSetter(), new AccountRequestTransStatusConverter(), ValidationTarget.TRANS_STATUS, true, 0);
        put("transStatusReason", new AccountRequestTransStatusReasonGetter(), new AccountRequestTransStatusReasonSetter(), new AccountRequestTransStatusReasonConverter(), ValidationTarget.TRANS_STATUS_REASON, false, 0);
        put("acsChallengeMandated", new AccountRequestAcsChallengeMandatedGetter(), new AccountRequestAcsChallengeMandatedSetter(), new AccountRequestAcsChallengeMandatedConverter(), ValidationTarget.INDICATOR, false, 0);
        // A maxLength of 2048 makes put add a second, string constraint next to the object
        // constraint. Entries with 0 get only the object constraint.
        put("acsURL", new AccountRequestAcsURLGetter(), new AccountRequestAcsURLSetter(), new AccountRequestAcsURLConverter(), ValidationTarget.URL, false, 2048);
        // This entry passes a ValidationMode rather than a ValidationTarget as its ValueFormat.
        // Its converter ignores the input and returns a new Callback.
        put("acsRenderingType", new AccountRequestAcsRenderingTypeGetter(), new AccountRequestAcsRenderingTypeSetter(), new AccountRequestAcsRenderingTypeConverter(), ValidationMode.OBJECT, false, 0);
        put("authenticationType", new AccountRequestAuthenticationTypeGetter(), new AccountRequestAuthenticationTypeSetter(), new AccountRequestAuthenticationTypeConverter(), ValidationTarget.INDICATOR, false, 0);
        put("authenticationValue", new AccountRequestAuthenticationValueGetter(), new AccountRequestAuthenticationValueSetter(), new AccountRequestAuthenticationValueConverter(), ValidationTarget.AUTHENTICATION_VALUE, false, 28);
        put("acsOperatorID", new AccountRequestAcsOperatorIDGetter(), new AccountRequestAcsOperatorIDSetter(), new StringConverter(), ValidationMode.TEXT, false, 32);
        put("acsReferenceNumber", new AccountRequestAcsReferenceNumberGetter(), new AccountRequestAcsReferenceNumberSetter(), new StringConverter(), ValidationMode.TEXT, false, 32);
        put("acsSignedContent", new AccountRequestAcsSignedContentGetter(), new AccountRequestAcsSignedContentSetter(), new StringConverter(), ValidationMode.TEXT, false, 0);
        put("cardholderInfo", new AccountRequestCardholderInfoGetter(), new AccountRequestCardholderInfoSetter(), new StringConverter(), ValidationMode.TEXT, false, 128);
        put("dsReferenceNumber", new AccountRequestDsReferenceNumberGetter(), new AccountRequestDsReferenceNumberSetter(), new StringConverter(), ValidationMode.TEXT, false, 32);
        put("eci", new AccountRequestEciGetter(), new AccountRequestEciSetter(), new StringConverter(), ValidationMode.TEXT, false, 2);
    }

    /**
     * A required member gets the ALLOW_EMPTY predicate; a maximum length above 0 bounds the text
     * of the value.
     */
    private static void put(final String key, final ValueFunction<FieldRule, Object> getter,
                            final RuleApplier<FieldRule, Object, RuleSet.Outcome> setter, final ValueFunction<Object, Object> converter,
                            final ValueFormat format, final boolean required, final int maxLength) {
        // Starts from the base class's rule set for these accessors and this format; the
        // constraints built below are appended to it in order.
        final RuleSet<FieldRule> rules = ruleSet(getter, setter, converter, format);
        final ConstraintBuilder object = new ConstraintBuilder();
        // Every key gets this first constraint, required or not: the whole value is checked as an
        // object taken from ValueSource.THIS.
        object.setFieldType(FieldType.OBJECT);
        object.setValueSource(ValueSource.THIS);
        // For an optional key no option is set, so the object constraint carries only its type and
        // its source.
        if (required) {
            object.setOption(ConstraintType.ALLOW_EMPTY, new AccountRequestRequired());
        }
        rules.addConstraint(object.build());
        // A maxLength of zero or below skips this block, so no length check is registered. For
        // example, acsSignedContent with 0 ends up with one constraint, and cardholderInfo with
        // 128 ends up with two.
        if (maxLength > 0) {
            final ConstraintBuilder text = new ConstraintBuilder();
            text.setFieldType(FieldType.STRING);
            // This constraint reads from ValueSource.T, not from THIS as the object constraint
            // does.
            text.setValueSource(ValueSource.T);
            text.setOption(ConstraintType.MAX_LENGTH, maxLength);
            rules.addConstraint(text.build());
        }
        // If a key is registered twice, only the last RuleSet stays, because put replaces the map
        // entry.
        RULES.put(key, rules);
    }

    /**
     * Each field starts as null and is written only by its setter, after ValueWrapper.wrap.
     */
    private StringField threeDSServerTransID;
    private StringField acsTransID;
    private StringField dsTransID;
    private StringField sdkTransID;
    private AcsInfo messageType;
    private ProtocolVersion messageVersion;
    private TransStatus transStatus;
    private TransStatusReason transStatusReason;
    private ColorValue acsChallengeMandated;
    private UrlField acsURL;
    private Callback acsRenderingType;
    private ResponseCode authenticationType;
    private MessageAddress authenticationValue;
    private String acsOperatorID;
    private String acsReferenceNumber;
    private String acsSignedContent;
    private String cardholderInfo;
    private String dsReferenceNumber;
    private String eci;

    /**
     * Binds a new instance from the map, which is passed as both arguments to MapBinder.bind, and
     * returns whatever bind returns.
     */
    public static AccountRequest fromMap(final Map<String, Object> map) {
        return new MapBinder().bind(new AccountRequest(), map, map);
    }

    @Override
    public Map<String, RuleSet<FieldRule>> getFieldRules() {
        // Returns the shared static map itself, not a copy.
        return RULES;
    }

    /**
     * True when the ACS said a challenge is mandated.
     */
    public boolean isChallengeRequired() {
        // equals is called on ColorValue.YES rather than on the field, so an unset
        // acsChallengeMandated gives false instead of throwing.
        return ColorValue.YES.equals(acsChallengeMandated);
    }

    public void setThreeDSServerTransID(final StringField threeDSServerTransID) {
        // As in every setter below, the value goes through ValueWrapper.wrap before it is stored.
        this.threeDSServerTransID = ValueWrapper.wrap(threeDSServerTransID);
    }

    public StringField getThreeDSServerTransID() {
        return threeDSServerTransID;
    }

    public void setAcsTransID(final String acsTransID) {
        // Unlike the other ID setters, this one takes a String and wraps it in a new StringField
        // itself.
        this.acsTransID = ValueWrapper.wrap(new StringField(acsTransID));
    }

    public StringField getAcsTransID() {
        return acsTransID;
    }

    public void setDsTransID(final StringField dsTransID) {
        this.dsTransID = ValueWrapper.wrap(dsTransID);
    }

    public StringField getDsTransID() {
        return dsTransID;
    }

    public void setSdkTransID(final StringField sdkTransID) {
        this.sdkTransID = ValueWrapper.wrap(sdkTransID);
    }

    public StringField getSdkTransID() {
        return sdkTransID;
    }

    public void setMessageType(final AcsInfo messageType) {
        this.messageType = ValueWrapper.wrap(messageType);
    }

    public AcsInfo getMessageType() {
        return messageType;
    }

    public void setMessageVersion(final ProtocolVersion messageVersion) {
        this.messageVersion = ValueWrapper.wrap(messageVersion);
    }

    public ProtocolVersion getMessageVersion() {
        return messageVersion;
    }

    public void setTransStatus(final TransStatus transStatus) {
        this.transStatus = ValueWrapper.wrap(transStatus);
    }

    public TransStatus getTransStatus() {
        return transStatus;
    }

    public void setTransStatusReason(final TransStatusReason transStatusReason) {
        this.transStatusReason = ValueWrapper.wrap(transStatusReason);
    }

    public TransStatusReason getTransStatusReason() {
        return transStatusReason;
    }

    public void setAcsChallengeMandated(final ColorValue acsChallengeMandated) {
        this.acsChallengeMandated = ValueWrapper.wrap(acsChallengeMandated);
    }

    public ColorValue getAcsChallengeMandated() {
        return acsChallengeMandated;
    }

    public void setAcsURL(final UrlField acsURL) {
        this.acsURL = ValueWrapper.wrap(acsURL);
    }

    public UrlField getAcsURL() {
        return acsURL;
    }

    public void setAcsRenderingType(final Callback acsRenderingType) {
        this.acsRenderingType = ValueWrapper.wrap(acsRenderingType);
    }

    public Callback getAcsRenderingType() {
        return acsRenderingType;
    }

    public void setAuthenticationType(final ResponseCode authenticationType) {
        this.authenticationType = ValueWrapper.wrap(authenticationType);
    }

    public ResponseCode getAuthenticationType() {
        return authenticationType;
    }

    public void setAuthenticationValue(final MessageAddress authenticationValue) {
        this.authenticationValue = ValueWrapper.wrap(authenticationValue);
    }

    public MessageAddress getAuthenticationValue() {
        return authenticationValue;
    }

    public void setAcsOperatorID(final String acsOperatorID) {
        this.acsOperatorID = ValueWrapper.wrap(acsOperatorID);
    }

    public String getAcsOperatorID() {
        return acsOperatorID;
    }

    public void setAcsReferenceNumber(final String acsReferenceNumber) {
        this.acsReferenceNumber = ValueWrapper.wrap(acsReferenceNumber);
    }

    public String getAcsReferenceNumber() {
        return acsReferenceNumber;
    }

    public void setAcsSignedContent(final String acsSignedContent) {
        this.acsSignedContent = ValueWrapper.wrap(acsSignedContent);
    }

    public String getAcsSignedContent() {
        return acsSignedContent;
    }

    public void setCardholderInfo(final String cardholderInfo) {
        this.cardholderInfo = ValueWrapper.wrap(cardholderInfo);
    }

    public String getCardholderInfo() {
        return cardholderInfo;
    }

    public void setDsReferenceNumber(final String dsReferenceNumber) {
        this.dsReferenceNumber = ValueWrapper.wrap(dsReferenceNumber);
    }

    public String getDsReferenceNumber() {
        return dsReferenceNumber;
    }

    public void setEci(final String eci) {
        this.eci = ValueWrapper.wrap(eci);
    }

    public String getEci() {
        return eci;
    }
}
