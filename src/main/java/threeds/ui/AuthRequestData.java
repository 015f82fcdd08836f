package threeds.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * What a challenge needs from the ARes: the ACS and 3DS server transaction ids, the ACS signed
 * content (deviceInfo) and the ACS reference number (protocolVersion).
 */
public final class AuthRequestData {

    private String acsTransID;
    private String threeDSServerTransID;
    private String deviceInfo;
    private String protocolVersion;

    public AuthRequestData(String acsTransID, String threeDSServerTransID, String deviceInfo, String protocolVersion) {
        this.acsTransID = acsTransID;
        this.threeDSServerTransID = threeDSServerTransID;
        this.deviceInfo = deviceInfo;
        this.protocolVersion = protocolVersion;
    }

    public /* synthetic */ AuthRequestData(String acsTransID, String threeDSServerTransID, String deviceInfo, String protocolVersion,
                                           int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : acsTransID, (mask & 2) != 0 ? null : threeDSServerTransID,
                (mask & 4) != 0 ? null : deviceInfo, (mask & 8) != 0 ? null : protocolVersion);
    }

    public final String getAcsTransactionId() {
        return acsTransID;
    }

    public final void setAcsTransID(String acsTransID) {
        this.acsTransID = acsTransID;
    }

    public final String getThreeDsServerTransactionId() {
        return threeDSServerTransID;
    }

    public final void setThreeDSServerTransID(String threeDSServerTransID) {
        this.threeDSServerTransID = threeDSServerTransID;
    }

    public final String getDeviceInfo() {
        return deviceInfo;
    }

    public final void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public final String getProtocolVersion() {
        return protocolVersion;
    }

    public final void setProtocolVersion(String protocolVersion) {
        this.protocolVersion = protocolVersion;
    }
}
