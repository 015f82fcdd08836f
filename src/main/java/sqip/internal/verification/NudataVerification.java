/*
 * Value object for the challenge part of a verification. It is read from API answers and built by
 * CardVerifier to report how a challenge ended. Serialization works field by field, and only
 * transactionId is renamed, to transaction_id.
 */
package sqip.internal.verification;

import com.squareup.moshi.Json;

import java.util.Objects;

import sqip.internal.verification.model.NudataVerificationStatus;

/**
 * The 3-D Secure part of a verification: its id, its status and the transaction that ended it.
 */
public final class NudataVerification {
    private final String id;
    private final NudataVerificationStatus status;
    @Json(name = "transaction_id") private final String transactionId;

    public NudataVerification(String id, NudataVerificationStatus status, String transactionId) {
        this.id = id;
        this.status = status;
        this.transactionId = transactionId;
    }

    public String getId() {
        return id;
    }

    public NudataVerificationStatus getStatus() {
        return status;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NudataVerification)) {
            return false;
        }
        NudataVerification other = (NudataVerification) o;
        // Equality covers all three fields, with the enum status compared by reference. hashCode
        // hashes the same three fields, so equal objects hash alike.
        return Objects.equals(id, other.id) && status == other.status && Objects.equals(transactionId, other.transactionId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, status, transactionId);
    }

    @Override
    public String toString() {
        // Labels the transaction as transaction_id, matching the JSON key.
        return "NudataVerification(id=" + id + ", status=" + status + ", transaction_id=" + transactionId + ")";
    }
}
