package threeds.ui;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the SDK configuration: each directory server added becomes a group named by its id.
 */
public final class ConfigParameters {

    private final threeds.spec.sdk.ConfigParameters sdkConfig = new threeds.spec.sdk.ConfigParameters();

    public final threeds.spec.sdk.ConfigParameters getSdkConfig() {
        return sdkConfig;
    }

    public final ConfigParameters addDirectoryServer(KeyRecord keyRecord) {
        Intrinsics.checkParameterIsNotNull(keyRecord, "keyRecord");
        sdkConfig.addParam(keyRecord.getId(), "publicKey", keyRecord.getPublicKey());
        sdkConfig.addParam(keyRecord.getId(), "certificate", keyRecord.getCertificate());
        return this;
    }
}
