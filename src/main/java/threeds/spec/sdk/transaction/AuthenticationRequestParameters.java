/*
 * Immutable holder for the six AReq values, all set once in the constructor. There are no checks,
 * so nulls pass through. ChallengeTransaction.getAuthRequest reads each getter and copies the
 * value into the matching AuthRequest field.
 */
package threeds.spec.sdk.transaction;

/**
 * The SDK's part of the AReq: deviceData is the JWE to the directory server key,
 * sdkEphemeralPublicKey a JWK JSON.
 */
public class AuthenticationRequestParameters {

    private final String sdkTransactionID;
    private final String deviceData;
    private final String sdkEphemeralPublicKey;
    private final String sdkAppID;
    private final String sdkReferenceNumber;
    private final String messageVersion;

    /**
     * All six arguments are Strings, so swapping two of them still compiles; the argument order
     * must be kept.
     */
    public AuthenticationRequestParameters(String sdkTransactionID, String deviceData, String sdkEphemeralPublicKey,
                                           String sdkAppID, String sdkReferenceNumber, String messageVersion) {
        this.sdkTransactionID = sdkTransactionID;
        this.deviceData = deviceData;
        this.sdkEphemeralPublicKey = sdkEphemeralPublicKey;
        this.sdkAppID = sdkAppID;
        this.sdkReferenceNumber = sdkReferenceNumber;
        this.messageVersion = messageVersion;
    }

    public String getSDKTransactionID() {
        return sdkTransactionID;
    }

    public String getDeviceData() {
        return deviceData;
    }

    public String getSDKEphemeralPublicKey() {
        return sdkEphemeralPublicKey;
    }

    public String getSDKAppID() {
        return sdkAppID;
    }

    public String getSDKReferenceNumber() {
        return sdkReferenceNumber;
    }

    public String getMessageVersion() {
        return messageVersion;
    }
}
