/*
 * Holds an SDK transaction ID and an error summary, and declares the rule sets used to bind them
 * by name. The static block builds each rule set by hand: it sets the getter, setter and
 * converter, then calls endAccessors before setFormat. Values passed to the constructor or to the
 * setters go through ValueWrapper.wrap.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.FieldRuleBase;
import app.bind.core.ValidationMode;
import app.bind.core.ValidationTarget;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet;
import java.util.HashMap;
import java.util.Map;

/**
 * A protocol error of a challenge: the SDK transaction it happened in and the error message the
 * ACS sent.
 */
public final class CardRequest extends FieldRuleBase {

    protected static final Map<String, RuleSet<FieldRule>> RULES = new HashMap<>();

    static {
        RULES.putAll(BASE_RULES);
        final RuleSet<FieldRule> sdkTransID = new RuleSet<>();
        sdkTransID.setGetter(new CardRequestSdkTransactionIDGetter());
        sdkTransID.setApplier(new CardRequestSdkTransactionIDSetter());
        sdkTransID.setConverter(new StringConverter());
        sdkTransID.endAccessors();
        sdkTransID.setFormat(ValidationTarget.TRANS_ID);
        RULES.put("sdkTransactionID", sdkTransID);
        // Filed under the key errorMessage, although its getter and setter read and write the
        // errorSummary property; its converter ignores its input and returns a new ErrorSummary.
        final RuleSet<FieldRule> errorMessage = new RuleSet<>();
        errorMessage.setGetter(new CardRequestErrorMessageGetter());
        errorMessage.setApplier(new CardRequestErrorMessageSetter());
        errorMessage.setConverter(new CardRequestErrorMessageConverter());
        errorMessage.endAccessors();
        errorMessage.setFormat(ValidationMode.OBJECT);
        RULES.put("errorMessage", errorMessage);
    }

    private String sdkTransactionID;
    private ErrorSummary errorSummary;

    /**
     * This is the sole constructor; both values go through the setters, so they are wrapped the
     * same way as later updates.
     */
    public CardRequest(final String sdkTransactionID, final ErrorSummary errorSummary) {
        setSdkTransactionID(sdkTransactionID);
        setErrorSummary(errorSummary);
    }

    @Override
    public Map<String, RuleSet<FieldRule>> getFieldRules() {
        return RULES;
    }

    public void setSdkTransactionID(final String sdkTransactionID) {
        this.sdkTransactionID = ValueWrapper.wrap(sdkTransactionID);
    }

    public String getSdkTransactionID() {
        return sdkTransactionID;
    }

    public void setErrorSummary(final ErrorSummary errorSummary) {
        this.errorSummary = ValueWrapper.wrap(errorSummary);
    }

    public ErrorSummary getErrorSummary() {
        return errorSummary;
    }
}
