/*
 * Keeps eight AReq parameters as strings and describes each one in a static map from its AReq name
 * to a rule set of getter, setter, StringConverter and validation format. The map starts from the
 * inherited BASE_RULES, and getFieldRules hands it out so fields can be reached by name through
 * getter and setter objects that check the type. getData walks the same map to build the JSON, so
 * a new parameter needs a field, its accessors and a RULES entry to show up in both paths.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.FieldRuleBase;
import app.bind.core.RuleApplier;
import app.bind.core.ValidationMode;
import app.bind.core.ValidationTarget;
import app.bind.core.ValueFormat;
import app.bind.core.ValueFunction;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * The authentication request (AReq) parameters the 3DS SDK made for a transaction, with the 3DS
 * server transaction and the timeout the client adds; getData gives them as the AReq JSON.
 */
public final class AuthRequest extends FieldRuleBase {

    /**
     * One map shared by every instance, filled once by the static initializer and returned as is
     * by getFieldRules.
     */
    protected static final Map<String, RuleSet<FieldRule>> RULES = new HashMap<>();

    static {
        // Base entries go in first, so any put below with a matching key replaces the inherited
        // rule set.
        RULES.putAll(BASE_RULES);
        // The three IDs validate as TRANS_ID, messageVersion as MESSAGE_VERSION and the rest as
        // TEXT.
        RULES.put("threeDSServerTransID", rules(new AuthRequestThreeDSServerTransIDGetter(), new AuthRequestThreeDSServerTransIDSetter(), ValidationTarget.TRANS_ID));
        RULES.put("sdkTransID", rules(new AuthRequestSdkTransIDGetter(), new AuthRequestSdkTransIDSetter(), ValidationTarget.TRANS_ID));
        RULES.put("sdkAppID", rules(new AuthRequestSdkAppIDGetter(), new AuthRequestSdkAppIDSetter(), ValidationTarget.TRANS_ID));
        RULES.put("sdkEncData", rules(new AuthRequestSdkEncDataGetter(), new AuthRequestSdkEncDataSetter(), ValidationMode.TEXT));
        RULES.put("sdkEphemPubKey", rules(new AuthRequestSdkEphemPubKeyGetter(), new AuthRequestSdkEphemPubKeySetter(), ValidationMode.TEXT));
        RULES.put("sdkReferenceNumber", rules(new AuthRequestSdkReferenceNumberGetter(), new AuthRequestSdkReferenceNumberSetter(), ValidationMode.TEXT));
        RULES.put("messageVersion", rules(new AuthRequestMessageVersionGetter(), new AuthRequestMessageVersionSetter(), ValidationTarget.MESSAGE_VERSION));
        RULES.put("sdkMaxTimeout", rules(new AuthRequestSdkMaxTimeoutGetter(), new AuthRequestSdkMaxTimeoutSetter(), ValidationMode.TEXT));
    }

    /**
     * Gives every entry a fresh StringConverter, matching setters that accept only what castOrNull
     * turns into a String.
     */
    private static RuleSet<FieldRule> rules(final ValueFunction<FieldRule, Object> getter,
                                            final RuleApplier<FieldRule, Object, RuleSet.Outcome> setter, final ValueFormat format) {
        return ruleSet(getter, setter, new StringConverter(), format);
    }

    private String threeDSServerTransID;
    private String sdkTransID;
    private String sdkAppID;
    private String sdkEncData;
    private String sdkEphemPubKey;
    private String sdkReferenceNumber;
    private String messageVersion;
    private String sdkMaxTimeout;

    @Override
    public Map<String, RuleSet<FieldRule>> getFieldRules() {
        return RULES;
    }

    /**
     * The AReq JSON: every parameter that is set, under its AReq name; the SDK ephemeral public key
     * is a JWK object.
     */
    public String getData() {
        // A TreeMap sorts the keys, so the JSON order does not follow HashMap iteration; for
        // example, messageVersion comes before sdkAppID.
        final Map<String, Object> data = new TreeMap<>();
        for (final Map.Entry<String, RuleSet<FieldRule>> entry : RULES.entrySet()) {
            // Getters from the base rules run on this object too, so any non-null values they
            // return also land in the JSON.
            final Object value = entry.getValue().getGetter().apply(this);
            if (value != null) {
                // A stored key such as {"kty":"EC"} is embedded as an object rather than a quoted
                // string; text that is not valid JSON makes parseString throw.
                data.put(entry.getKey(), "sdkEphemPubKey".equals(entry.getKey()) ? JsonParser.parseString(value.toString()) : value);
            }
        }
        return new Gson().toJson(data);
    }

    /**
     * Each setter here stores what ValueWrapper.wrap returns for its argument, not the argument
     * itself.
     */
    public void setThreeDSServerTransID(final String threeDSServerTransID) {
        this.threeDSServerTransID = ValueWrapper.wrap(threeDSServerTransID);
    }

    public String getThreeDSServerTransID() {
        return threeDSServerTransID;
    }

    public void setSdkTransID(final String sdkTransID) {
        this.sdkTransID = ValueWrapper.wrap(sdkTransID);
    }

    public String getSdkTransID() {
        return sdkTransID;
    }

    public void setSdkAppID(final String sdkAppID) {
        this.sdkAppID = ValueWrapper.wrap(sdkAppID);
    }

    public String getSdkAppID() {
        return sdkAppID;
    }

    public void setSdkEncData(final String sdkEncData) {
        this.sdkEncData = ValueWrapper.wrap(sdkEncData);
    }

    public String getSdkEncData() {
        return sdkEncData;
    }

    public void setSdkEphemPubKey(final String sdkEphemPubKey) {
        this.sdkEphemPubKey = ValueWrapper.wrap(sdkEphemPubKey);
    }

    public String getSdkEphemPubKey() {
        return sdkEphemPubKey;
    }

    public void setSdkReferenceNumber(final String sdkReferenceNumber) {
        this.sdkReferenceNumber = ValueWrapper.wrap(sdkReferenceNumber);
    }

    public String getSdkReferenceNumber() {
        return sdkReferenceNumber;
    }

    public void setMessageVersion(final String messageVersion) {
        this.messageVersion = ValueWrapper.wrap(messageVersion);
    }

    public String getMessageVersion() {
        return messageVersion;
    }

    public void setSdkMaxTimeout(final String sdkMaxTimeout) {
        this.sdkMaxTimeout = ValueWrapper.wrap(sdkMaxTimeout);
    }

    public String getSdkMaxTimeout() {
        return sdkMaxTimeout;
    }
}
