package sqip.internal.verification.request;

import kotlin.jvm.internal.Intrinsics;

import sqip.internal.device.DeviceProfile;
import sqip.internal.verification.VerificationTokens.UniversalToken;
import sqip.internal.verification.model.VerificationDetails;

/**
 * Request body sent to the verification api interface.
 */
public final class CreateVerificationRequest {
    /**
     * clientId, universalToken, paymentSource and verificationDetails pass through Intrinsics.checkParameterIsNotNull in the
     * constructor; deviceProfile does not and may be null.
     */
    private final String clientId;
    private final UniversalToken universalToken;
    private final String paymentSource;
    private final VerificationDetails verificationDetails;
    private final DeviceProfile deviceProfile;

    /**
     * Constructor for CreateVerificationRequest, which is passed into the Retrofit Api Service.
     *
     * @param client_id            the client id
     * @param universal_token      the universal token
     * @param payment_source       the payment source
     * @param verification_details the billing, total and intent details required for
     *                             verification
     * @param deviceProfile        the device profile, may be null
     */
    public CreateVerificationRequest(String client_id,
                                     UniversalToken universal_token,
                                     String payment_source,
                                     VerificationDetails verification_details,
                                     DeviceProfile deviceProfile) {
        // All four arguments go through Intrinsics.checkParameterIsNotNull before any field is assigned, so no field is set
        // unless every call returns.
        Intrinsics.checkParameterIsNotNull(client_id, "client_id");
        Intrinsics.checkParameterIsNotNull(universal_token, "universal_token");
        Intrinsics.checkParameterIsNotNull(payment_source, "payment_source");
        Intrinsics.checkParameterIsNotNull(verification_details, "verification_details");
        this.clientId = client_id;
        this.universalToken = universal_token;
        this.paymentSource = payment_source;
        this.verificationDetails = verification_details;
        this.deviceProfile = deviceProfile;
    }

    /**
     * Compares the same five fields that hashCode mixes; a field added to one must be added to the
     * other.
     */
    @Override public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CreateVerificationRequest) {
                CreateVerificationRequest other = (CreateVerificationRequest)o;
                if (Intrinsics.areEqual(this.clientId, other.clientId) && Intrinsics.areEqual(this.universalToken, other.universalToken) && Intrinsics.areEqual(this.paymentSource,
                        other.paymentSource) && Intrinsics.areEqual(this.verificationDetails, other.verificationDetails) && Intrinsics.areEqual(this.deviceProfile,
                        other.deviceProfile)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Computes (((h1*31+h2)*31+h3)*31+h4)*31+h5 in field order, with int overflow wrapping. A null
     * field adds 0, so a request with every field null hashes to 0.
     */
    @Override public int hashCode() {
        String text = this.clientId;
        int result = (text != null ? text.hashCode() : 0) * 31;
        UniversalToken token = this.universalToken;
        int partial = (result + (token != null ? token.hashCode() : 0)) * 31;
        text = this.paymentSource;
        result = (partial + (text != null ? text.hashCode() : 0)) * 31;
        VerificationDetails details = this.verificationDetails;
        result = (result + (details != null ? details.hashCode() : 0)) * 31;
        DeviceProfile profile = this.deviceProfile;
        return result + (profile != null ? profile.hashCode() : 0);
    }

    /**
     * Labels use the snake_case constructor parameter names, not the field names.
     */
    @Override public String toString() {
        return "CreateVerificationRequest(client_id=" + this.clientId + ", universal_token=" + this.universalToken + ", payment_source=" + this.paymentSource + ", verification_details=" + this.verificationDetails + ", device_profile=" + this.deviceProfile + ")";
    }
}
