/*
 * Generates a 2048-bit RSA key pair for one directory server and gives the SDK only its public
 * half, then initialises the client and opens a challenge transaction. It prints the
 * authentication request data. Because the private half stays here, it can also decrypt the
 * encrypted device data and print its payload before closing the transaction.
 */
package example;

import com.nimbusds.jose.JWEObject;
import com.nimbusds.jose.crypto.RSADecrypter;
import com.nimbusds.jose.jwk.RSAKey;
import com.nimbusds.jose.jwk.gen.RSAKeyGenerator;

import org.robolectric.RuntimeEnvironment;

import threeds.ui.ChallengeTransaction;
import threeds.ui.ConfigParameters;
import threeds.ui.InitCallback;
import threeds.ui.KeyRecord;
import threeds.ui.ThreeDsClient;
import threeds.ui.UiCustomization;

/**
 * S1: a directory server (the first argument, or A000000001) with an RSA key pair made here; the
 * SDK is initialised, creates a transaction, and the AReq data and the decrypted device data are
 * printed.
 */
public final class S1Example {

    public static void run(String[] args) throws Exception {
        String dsId = args.length > 0 ? args[0] : "A000000001";
        // The key ID is the DS id plus "-key", for example A000000001-key. The generated key keeps
        // its private part, which the decryption below needs.
        RSAKey dsKey = new RSAKeyGenerator(2048).keyID(dsId + "-key").generate();
        ThreeDsClient client = new ThreeDsClient.Builder()
                .setConfigParameters(new ConfigParameters().addDirectoryServer(
                        new KeyRecord(dsId, dsKey.toPublicJWK().toJSONString(), "", true)))
                .setUiCustomization(new UiCustomization())
                .build(RuntimeEnvironment.getApplication());
        client.initialize(new InitCallback() {
            @Override
            public void onError(Exception exception) {
                System.out.println("initialisation failed: " + exception);
            }

            @Override
            public void onSuccess() {
                System.out.println("initialised");
            }
        });
        // The DS id must match the one registered in the config above, since that entry holds the
        // key the device data is encrypted to.
        ChallengeTransaction transaction = client.getThreeDsService().createChallengeTransaction(dsId, "2.1.0");
        String data = transaction.getAuthRequest().getData();
        System.out.println("AReq data: " + data);
        // The SDK's encrypted data is parsed as a compact JWE. Decrypting with the DS private key
        // throws if the data was encrypted to any other key.
        JWEObject deviceData = JWEObject.parse(transaction.getAuthRequest().getSdkEncData());
        deviceData.decrypt(new RSADecrypter(dsKey));
        System.out.println("device data (decrypted with the DS private key): " + deviceData.getPayload());
        transaction.close();
    }
}
