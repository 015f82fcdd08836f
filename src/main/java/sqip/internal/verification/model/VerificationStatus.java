/*
 * Lists the overall verification states. Each constant stores a string equal to its own name.
 */
package sqip.internal.verification.model;

public enum VerificationStatus {
    UNKNOWN_VERIFICATION_STATUS("UNKNOWN_VERIFICATION_STATUS"),
    PENDING("PENDING"),
    CANCELED("CANCELED"),
    FAILED("FAILED"),
    COMPLETED("COMPLETED");

    private final String value;

    VerificationStatus(String value) {
        this.value = value;
    }
}
