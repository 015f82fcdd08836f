/*
 * Immutable record of a protocol error, with each value fixed in the constructor.
 * ChallengeTransaction copies all four values into an ErrorSummary.
 */
package threeds.spec.sdk.transaction;

/**
 * The Erro of a protocol error: code, description and detail.
 */
public class ErrorMessage {

    private final String transactionID;
    private final String errorCode;
    private final String errorDescription;
    private final String errorDetail;

    public ErrorMessage(String transactionID, String errorCode, String errorDescription, String errorDetail) {
        this.transactionID = transactionID;
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
        this.errorDetail = errorDetail;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    /**
     * The getter name is plural while the field is errorDetail; both refer to the same single
     * string.
     */
    public String getErrorDetails() {
        return errorDetail;
    }
}
