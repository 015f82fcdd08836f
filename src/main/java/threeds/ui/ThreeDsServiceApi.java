package threeds.ui;

/**
 * Creates the 3DS SDK transactions of one client.
 */
public interface ThreeDsServiceApi {

    ChallengeTransaction createChallengeTransaction(String directoryServerId, String messageVersion);
}
