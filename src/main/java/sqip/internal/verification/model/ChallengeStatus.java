/*
 * Lists challenge states: an unknown value plus pending, canceled and completed.
 */
package sqip.internal.verification.model;

public enum ChallengeStatus {
    UNKNOWN_CHALLENGE_STATUS,
    PENDING,
    CANCELED,
    COMPLETED
}
