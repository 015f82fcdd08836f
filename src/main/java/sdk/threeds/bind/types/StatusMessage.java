/*
 * Defines a fixed set of failure texts as constants. Each constant is built once when the class
 * loads and is registered in MESSAGES under its own text. The private constructor means no other
 * message can be made outside this class.
 */
package sdk.threeds.bind.types;

import java.util.HashMap;
import java.util.Map;

/**
 * Why the 3DS client failed; the text is the description of the error it reports.
 */
public final class StatusMessage extends StatusCode<StatusMessage> {

    /**
     * Must stay declared above the constants. Static initializers run from top to bottom, so each
     * constructor below needs the map to exist already; otherwise it would find null.
     */
    private static final Map<String, StatusMessage> MESSAGES = new HashMap<>();

    public static final StatusMessage THREE_DSSDK_INITIALIZATION_FAILURE = new StatusMessage("3DS SDK initialization failure");
    public static final StatusMessage INVALID_ENDPOINT = new StatusMessage("Invalid endpoint");
    public static final StatusMessage ACTIVITY_NOT_FOUND = new StatusMessage("Activity not found");
    public static final StatusMessage A_RES_ERROR = new StatusMessage("ARes error");
    public static final StatusMessage CHALLENGE_FAILURE = new StatusMessage("Challenge failure");
    public static final StatusMessage AUTHENTICATION_FAILURE = new StatusMessage("Authentication failure");
    public static final StatusMessage AUTH_RESPONSE_ERROR = new StatusMessage("Authentication response error");
    public static final StatusMessage SDK_PUBLIC_KEY_MISMATCH = new StatusMessage("SDK public key mismatch");
    public static final StatusMessage CREATE_TRANSACTION_FAILURE = new StatusMessage("Create transaction failure");
    public static final StatusMessage SDK_ERROR = new StatusMessage("SDK error");
    public static final StatusMessage CHALLENGE_TIMEOUT = new StatusMessage("Challenge timeout");
    public static final StatusMessage MISSING_DS_ID = new StatusMessage("Missing DS id");
    public static final StatusMessage JSON_DECODE_FAILURE = new StatusMessage("JSON decode failure");

    private StatusMessage(final String text) {
        super(text, MESSAGES, true);
        // Keyed by the exact text, so two constants with the same text would leave only the later
        // one in the map.
        MESSAGES.put(text, this);
    }
}
