/*
 * Lists the lifecycle states of a nudata verification. Each constant stores a string value
 * identical to its own name.
 */
package sqip.internal.verification.model;

public enum NudataVerificationStatus {
    UNKNOWN_NUDATA_VERIFICATION_STATUS("UNKNOWN_NUDATA_VERIFICATION_STATUS"),
    CANCELED("CANCELED"),
    CREATED("CREATED"),
    PENDING("PENDING"),
    CHALLENGED("CHALLENGED"),
    FAILED("FAILED"),
    COMPLETED("COMPLETED");

    private final String value;

    NudataVerificationStatus(String value) {
        this.value = value;
    }
}
