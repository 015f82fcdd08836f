/*
 * Immutable pairing of the SDK transaction id with the ErrorMessage of a protocol error.
 * ChallengeTransaction turns both into a CardRequest for its listener.
 */
package threeds.spec.sdk.transaction;

public class ProtocolErrorEvent {

    private final String sdkTransactionID;
    private final ErrorMessage errorMessage;

    public ProtocolErrorEvent(String sdkTransactionID, ErrorMessage errorMessage) {
        this.sdkTransactionID = sdkTransactionID;
        this.errorMessage = errorMessage;
    }

    public String getSDKTransactionID() {
        return sdkTransactionID;
    }

    public ErrorMessage getErrorMessage() {
        return errorMessage;
    }
}
