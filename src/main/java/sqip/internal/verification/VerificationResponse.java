package sqip.internal.verification;

import com.squareup.moshi.Json;

import java.util.List;

import sqip.internal.verification.model.ChallengeStatus;
import sqip.internal.verification.model.ChallengeType;
import sqip.internal.verification.model.ConnectError;
import sqip.internal.verification.model.VerificationStatus;

/**
 * A verification as the payments API answers it: its status, the token once completed, and the
 * challenge when the buyer has to authenticate; an error answer holds only the errors.
 */
public final class VerificationResponse {
    private String id;
    private VerificationStatus status;
    private String token;
    private Challenge challenge;
    private List<ConnectError> errors;

    public String getId() {
        return id;
    }

    public VerificationStatus getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public Challenge getChallenge() {
        return challenge;
    }

    public List<ConnectError> getErrors() {
        return errors;
    }

    public static final class Challenge {
        private ChallengeType type;
        private ChallengeStatus status;
        @Json(name = "nudata_verification") private NudataVerification nudataVerification;

        public ChallengeType getType() {
            return type;
        }

        public ChallengeStatus getStatus() {
            return status;
        }

        public NudataVerification getNudataVerification() {
            return nudataVerification;
        }
    }
}
