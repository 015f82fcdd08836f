package threeds.spec.sdk;

import threeds.spec.sdk.transaction.Transaction;

/**
 * The initialised SDK's service. createTransaction throws InvalidInputException for a directory
 * server or message version it doesn't know, SDKRuntimeException when the directory server's key
 * can't be used.
 */
public interface ThreeDS2Service {

    Transaction createTransaction(String directoryServerID, String messageVersion);
}
