/*
 * Immutable result of a finished challenge: the SDK transaction id and the status string.
 * ChallengeTransaction passes only the status on to its listener.
 */
package threeds.spec.sdk.transaction;

public class CompletionEvent {

    private final String sdkTransactionID;
    private final String transactionStatus;

    public CompletionEvent(String sdkTransactionID, String transactionStatus) {
        this.sdkTransactionID = sdkTransactionID;
        this.transactionStatus = transactionStatus;
    }

    public String getSDKTransactionID() {
        return sdkTransactionID;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }
}
