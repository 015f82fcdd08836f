/*
 * Immutable code and message of a runtime error. ChallengeTransaction copies both into
 * ErrorDetails for its listener.
 */
package threeds.spec.sdk.transaction;

public class RuntimeErrorEvent {

    private final String errorCode;
    private final String errorMessage;

    public RuntimeErrorEvent(String errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
