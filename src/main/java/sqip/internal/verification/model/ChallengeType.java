/*
 * Lists challenge kinds: an unknown value and the NUDATA_THREEDS challenge.
 */
package sqip.internal.verification.model;

public enum ChallengeType {
    UNKNOWN_CHALLENGE_TYPE,
    NUDATA_THREEDS
}
