/*
 * Holds the transaction status, 3DS server transaction ID, challenge response and error message of
 * an authentication result, and binds them by name from a map. A static table maps each field name
 * to a rule set of getter, setter, converter and format, built through the put helper. fromMap
 * hands a new instance and the map to MapBinder. Every setter stores its value through
 * ValueWrapper.wrap.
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
import app.bind.core.validation.rules.RuleSet;
import java.util.HashMap;
import java.util.Map;

/**
 * The final result of a 3DS authentication: its transaction status, and the challenge response or
 * error message it came with.
 */
public final class CallbackRecord extends FieldRuleBase {

    /**
     * Filled once at class load and shared by every instance through getFieldRules.
     */
    protected static final Map<String, RuleSet<FieldRule>> RULES = new HashMap<>();

    static {
        // Base entries go in first, so the field entries below replace any base rule with the same
        // key.
        RULES.putAll(BASE_RULES);
        put("transStatus", new CallbackRecordTransStatusGetter(), new CallbackRecordTransStatusSetter(), new TransStatusConverter(), ValidationTarget.TRANS_STATUS);
        put("threeDSServerTransID", new CallbackRecordThreeDSServerTransIDGetter(), new CallbackRecordThreeDSServerTransIDSetter(), new StringConverter(), ValidationTarget.TRANS_ID);
        // The converters for challengeResponse and errorMessage ignore their input and return a
        // newly constructed ChallengeConfig or ErrorMessage on each call.
        put("challengeResponse", new CallbackRecordChallengeResponseGetter(), new CallbackRecordChallengeResponseSetter(), new CallbackRecordChallengeResponseConverter(), ValidationMode.OBJECT);
        put("errorMessage", new CallbackRecordErrorMessageGetter(), new CallbackRecordErrorMessageSetter(), new CallbackRecordErrorMessageConverter(), ValidationMode.OBJECT);
    }

    /**
     * Wraps ruleSet so each static entry fits on one line; format takes either a ValidationTarget
     * or a ValidationMode, both passed here as a ValueFormat.
     */
    private static void put(final String key, final ValueFunction<FieldRule, Object> getter,
                            final RuleApplier<FieldRule, Object, RuleSet.Outcome> setter, final ValueFunction<Object, Object> converter,
                            final ValueFormat format) {
        RULES.put(key, ruleSet(getter, setter, converter, format));
    }

    private TransStatus transStatus;
    private String threeDSServerTransID;
    private ChallengeConfig challengeResponse;
    private ErrorMessage errorMessage;

    public static CallbackRecord fromMap(final Map<String, Object> map) {
        // Binds into a new record, passing the same map as both of MapBinder.bind's map arguments,
        // and returns the result of bind.
        return new MapBinder().bind(new CallbackRecord(), map, map);
    }

    @Override
    public Map<String, RuleSet<FieldRule>> getFieldRules() {
        return RULES;
    }

    public void setTransStatus(final TransStatus transStatus) {
        this.transStatus = ValueWrapper.wrap(transStatus);
    }

    public TransStatus getTransStatus() {
        return transStatus;
    }

    public void setThreeDSServerTransID(final String threeDSServerTransID) {
        this.threeDSServerTransID = ValueWrapper.wrap(threeDSServerTransID);
    }

    public String getThreeDSServerTransID() {
        return threeDSServerTransID;
    }

    public void setChallengeResponse(final ChallengeConfig challengeResponse) {
        this.challengeResponse = ValueWrapper.wrap(challengeResponse);
    }

    public ChallengeConfig getChallengeResponse() {
        return challengeResponse;
    }

    public void setErrorMessage(final ErrorMessage errorMessage) {
        this.errorMessage = ValueWrapper.wrap(errorMessage);
    }

    public ErrorMessage getErrorMessage() {
        return errorMessage;
    }
}
