/*
 * Adapts a ThreeDS2Service to ThreeDsServiceApi: each transaction it creates is wrapped in
 * ChallengeTransaction, and the SDK's input and runtime exceptions are rethrown as this package's
 * InvalidInputException and PublicKeyMismatchException.
 */
package threeds.ui;

import kotlin.jvm.internal.Intrinsics;

import threeds.spec.sdk.ThreeDS2Service;
import threeds.spec.sdk.exceptions.SDKRuntimeException;

/**
 * Creates transactions on the SDK service; the SDK's exceptions become this package's.
 */
public final class ThreeDsServiceImpl implements ThreeDsServiceApi {

    private final ThreeDS2Service service;

    public ThreeDsServiceImpl(ThreeDS2Service service) {
        Intrinsics.checkParameterIsNotNull(service, "service");
        this.service = service;
    }

    @Override
    public ChallengeTransaction createChallengeTransaction(String directoryServerId, String messageVersion) {
        try {
            return new ChallengeTransaction(service.createTransaction(directoryServerId, messageVersion));
        } catch (threeds.spec.sdk.exceptions.InvalidInputException ex) {
            // The SDK exception itself is not chained here; only its message, error code and cause
            // carry over.
            throw new InvalidInputException(ex.getMessage(), ex.getErrorCode(), ex.getCause());
        } catch (SDKRuntimeException ex) {
            throw new PublicKeyMismatchException(ex.getMessage(), ex);
        }
    }
}
