/*
 * Mutable carrier of the four ARes values; every field can be changed, or left null, after
 * construction. ChallengeTransaction.startChallenge copies each value into ChallengeParameters.
 */
package threeds.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * What a challenge needs from the ARes: the ACS and 3DS server transaction ids, the ACS signed
 * content and the ACS reference number.
 */
public final class AuthRequestData {

    private String acsTransID;
    private String threeDSServerTransID;
    private String acsSignedContent;
    private String acsRefNumber;

    /**
     * No argument is checked, so null values are stored as given.
     */
    public AuthRequestData(String acsTransID, String threeDSServerTransID, String acsSignedContent, String acsRefNumber) {
        this.acsTransID = acsTransID;
        this.threeDSServerTransID = threeDSServerTransID;
        this.acsSignedContent = acsSignedContent;
        this.acsRefNumber = acsRefNumber;
    }

    /**
     * Builds the object while a bit mask can null out any argument. Bit 1 clears acsTransID, 2
     * clears threeDSServerTransID, 4 clears acsSignedContent and 8 clears acsRefNumber. For
     * example, mask 5 keeps only threeDSServerTransID and acsRefNumber from the call. The marker
     * is never read; it only sets this signature apart.
     */
    public /* synthetic */ AuthRequestData(String acsTransID, String threeDSServerTransID, String acsSignedContent, String acsRefNumber,
                                           int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : acsTransID, (mask & 2) != 0 ? null : threeDSServerTransID,
                (mask & 4) != 0 ? null : acsSignedContent, (mask & 8) != 0 ? null : acsRefNumber);
    }

    public final String getAcsTransID() {
        return acsTransID;
    }

    public final void setAcsTransID(String acsTransID) {
        this.acsTransID = acsTransID;
    }

    public final String getThreeDSServerTransID() {
        return threeDSServerTransID;
    }

    public final void setThreeDSServerTransID(String threeDSServerTransID) {
        this.threeDSServerTransID = threeDSServerTransID;
    }

    public final String getAcsSignedContent() {
        return acsSignedContent;
    }

    public final void setAcsSignedContent(String acsSignedContent) {
        this.acsSignedContent = acsSignedContent;
    }

    public final String getAcsRefNumber() {
        return acsRefNumber;
    }

    public final void setAcsRefNumber(String acsRefNumber) {
        this.acsRefNumber = acsRefNumber;
    }
}
