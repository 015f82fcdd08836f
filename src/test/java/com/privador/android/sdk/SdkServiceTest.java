/*
 * Drives the SDK service end to end under Robolectric. Directory servers and their public keys are
 * registered in a shared ConfigParameters, a ThreeDsClient is built and initialised over it, and
 * challenge transactions are created whose AReq data is then parsed and checked. Device data
 * inside sdkEncData is decrypted with the matching private key, to show it was encrypted for the
 * chosen directory server. Other tests check the refusals for unknown server IDs, unsupported
 * versions, unusable keys and a missing init callback.
 */
package com.privador.android.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nimbusds.jose.JWEDecrypter;
import com.nimbusds.jose.JWEObject;
import com.nimbusds.jose.crypto.ECDHDecrypter;
import com.nimbusds.jose.crypto.RSADecrypter;
import com.nimbusds.jose.jwk.Curve;
import com.nimbusds.jose.jwk.ECKey;
import com.nimbusds.jose.jwk.JWK;
import com.nimbusds.jose.jwk.RSAKey;
import com.nimbusds.jose.jwk.gen.ECKeyGenerator;
import com.nimbusds.jose.jwk.gen.OctetSequenceKeyGenerator;
import com.nimbusds.jose.jwk.gen.RSAKeyGenerator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;

import threeds.ui.ChallengeTransaction;
import threeds.ui.ConfigParameters;
import threeds.ui.InitCallback;
import threeds.ui.InvalidInputException;
import threeds.ui.KeyRecord;
import threeds.ui.PublicKeyMismatchException;
import threeds.ui.ThreeDsClient;
import threeds.ui.UiCustomization;

@RunWith(RobolectricTestRunner.class)
public class SdkServiceTest {

    /**
     * Each test registers its directory servers here before initialise builds the client from it.
     */
    private final ConfigParameters config = new ConfigParameters();

    private ThreeDsClient initialise() {
        ThreeDsClient client = new ThreeDsClient.Builder().setConfigParameters(config)
                .setUiCustomization(new UiCustomization()).build(RuntimeEnvironment.getApplication());
        // A one-element array lets the anonymous callback set a flag. The assertion after
        // initialize requires onSuccess to have run before initialize returns.
        boolean[] done = new boolean[1];
        client.initialize(new InitCallback() {
            @Override
            public void onError(Exception error) {
                // Any initialisation error fails the test at once.
                throw new AssertionError(error);
            }

            @Override
            public void onSuccess() {
                done[0] = true;
            }
        });
        assertTrue(done[0] && client.isAvailable());
        return client;
    }

    private void addServer(String id, JWK key) {
        // Only the public half is registered, so the test keeps the private key for decrypting
        // device data.
        config.addDirectoryServer(new KeyRecord(id, key.toPublicJWK().toJSONString(), "", true));
    }

    private static JsonObject deviceData(JsonObject areq, JWEDecrypter decrypter) throws Exception {
        // sdkEncData is a compact JWE. The caller supplies the decrypter that fits the server's
        // key type.
        JWEObject jwe = JWEObject.parse(areq.get("sdkEncData").getAsString());
        jwe.decrypt(decrypter);
        return JsonParser.parseString(jwe.getPayload().toString()).getAsJsonObject();
    }

    @Test
    public void transactionCarriesAReqDataWithDeviceDataForTheDirectoryServer() throws Exception {
        // One RSA and one P-256 server show that device data is encrypted with whichever key the
        // chosen server has.
        RSAKey rsa = new RSAKeyGenerator(2048).keyID("ds-rsa").generate();
        ECKey ec = new ECKeyGenerator(Curve.P_256).generate();
        addServer("A000000001", rsa);
        addServer("A000000002", ec);
        ThreeDsClient client = initialise();

        ChallengeTransaction t = client.getThreeDsService().createChallengeTransaction("A000000001", "2.1.0");
        JsonObject areq = JsonParser.parseString(t.getAuthRequest().getData()).getAsJsonObject();
        String transId = areq.get("sdkTransID").getAsString();
        // Round-tripping through UUID.fromString requires the ID to be in canonical lowercase UUID
        // form.
        assertEquals(transId, UUID.fromString(transId).toString());
        assertEquals("2.1.0", areq.get("messageVersion").getAsString());
        assertEquals(SdkService.SDK_REFERENCE_NUMBER, areq.get("sdkReferenceNumber").getAsString());
        // The ephemeral key must be a public P-256 key, with no private part in the AReq.
        ECKey ephemeral = ECKey.parse(areq.getAsJsonObject("sdkEphemPubKey").toString());
        assertEquals(Curve.P_256, ephemeral.getCurve());
        assertFalse(ephemeral.isPrivate());
        // The JWE header carries the RSA key's kid, which ties the encryption to the chosen
        // server.
        assertEquals("ds-rsa", JWEObject.parse(areq.get("sdkEncData").getAsString()).getHeader().getKeyID());
        JsonObject info = deviceData(areq, new RSADecrypter(rsa));
        assertEquals("1.1", info.get("DV").getAsString());
        assertEquals("Android", info.getAsJsonObject("DD").get("C001").getAsString());
        assertEquals("en", info.getAsJsonObject("DD").get("C005").getAsString());
        t.close();

        // A second transaction against the EC server keeps the same sdkAppID but gets a new
        // transaction ID and a new ephemeral key.
        JsonObject second = JsonParser.parseString(client.getThreeDsService()
                .createChallengeTransaction("A000000002", "2.1.0").getAuthRequest().getData()).getAsJsonObject();
        assertEquals(areq.get("sdkAppID"), second.get("sdkAppID"));
        assertNotEquals(transId, second.get("sdkTransID").getAsString());
        assertNotEquals(areq.get("sdkEphemPubKey"), second.get("sdkEphemPubKey"));
        assertEquals("Android", deviceData(second, new ECDHDecrypter(ec)).getAsJsonObject("DD").get("C001").getAsString());
    }

    @Test
    public void unknownDirectoryServerVersionOrUnusableKeyAreRefused() throws Exception {
        // One record holds text that is not a JWK and the other a symmetric key. Initialisation
        // still succeeds, and they are refused only when a transaction needs them.
        config.addDirectoryServer(new KeyRecord("A000000001", "not a key", "", true));
        config.addDirectoryServer(new KeyRecord("A000000003", new OctetSequenceKeyGenerator(256).generate().toJSONString(), "", true));
        ThreeDsClient client = initialise();
        try {
            // An unregistered ID fails with the field name directoryServerID as error code.
            client.getThreeDsService().createChallengeTransaction("A000000009", "2.1.0");
            fail();
        } catch (InvalidInputException e) {
            assertEquals("directoryServerID", e.getErrorCode());
        }
        try {
            // For a registered server with an unusable key, version 2.2.0 still fails on
            // messageVersion rather than publicKey.
            client.getThreeDsService().createChallengeTransaction("A000000003", "2.2.0");
            fail();
        } catch (InvalidInputException e) {
            assertEquals("messageVersion", e.getErrorCode());
        }
        for (String ds : new String[] {"A000000001", "A000000003"}) {
            try {
                client.getThreeDsService().createChallengeTransaction(ds, "2.1.0");
                fail();
            } catch (PublicKeyMismatchException e) {
                // PublicKeyMismatchException wraps the spec SDKRuntimeException that carries the
                // publicKey code.
                assertEquals("publicKey", ((threeds.spec.sdk.exceptions.SDKRuntimeException) e.getCause()).getErrorCode());
            }
        }
    }

    @Test
    public void initialiseRefusesMissingInput() {
        // Built directly with null arguments. initialize(null) must throw with the callback code,
        // and the SDK must still report that it is not initialised.
        PrivadorSDK sdk = new PrivadorSDK(RuntimeEnvironment.getApplication(), null, "en", null);
        try {
            sdk.initialize(null);
            fail();
        } catch (threeds.spec.sdk.exceptions.InvalidInputException e) {
            assertEquals("callback", e.getErrorCode());
        }
        assertFalse(sdk.isInitialized());
    }
}
