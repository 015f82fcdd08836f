package com.privador.android.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nimbusds.jose.JWEDecrypter;
import com.nimbusds.jose.JWEObject;
import com.nimbusds.jose.crypto.ECDHDecrypter;
import com.nimbusds.jose.crypto.RSADecrypter;
import com.nimbusds.jose.jwk.Curve;
import com.nimbusds.jose.jwk.ECKey;
import com.nimbusds.jose.jwk.RSAKey;
import com.nimbusds.jose.jwk.gen.ECKeyGenerator;
import com.nimbusds.jose.jwk.gen.OctetSequenceKeyGenerator;
import com.nimbusds.jose.jwk.gen.RSAKeyGenerator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;

import threeds.spec.sdk.ConfigParameters;
import threeds.spec.sdk.ThreeDS2Service;
import threeds.spec.sdk.exceptions.InvalidInputException;
import threeds.spec.sdk.exceptions.SDKRuntimeException;
import threeds.spec.sdk.transaction.AuthenticationRequestParameters;
import threeds.spec.sdk.transaction.Transaction;
import threeds.spec.sdk.ui.customization.UiCustomization;

@RunWith(RobolectricTestRunner.class)
public class SdkServiceTest {

    private final ConfigParameters config = new ConfigParameters();

    private ThreeDS2Service initialise() {
        k_2 sdk = new k_2(RuntimeEnvironment.getApplication(), config, "de-DE", new UiCustomization());
        boolean[] done = new boolean[1];
        sdk.a(new l_2() {
            @Override
            public void a(Exception error) {
                throw new AssertionError(error);
            }

            @Override
            public void onSuccess() {
                done[0] = true;
            }
        });
        assertTrue(done[0] && sdk.b());
        return sdk.a();
    }

    private static JsonObject deviceData(Transaction t, JWEDecrypter decrypter) throws Exception {
        JWEObject jwe = JWEObject.parse(t.getAuthenticationRequestParameters().getDeviceData());
        jwe.decrypt(decrypter);
        return JsonParser.parseString(jwe.getPayload().toString()).getAsJsonObject();
    }

    @Test
    public void transactionCarriesAReqParametersAndDeviceDataForTheDirectoryServer() throws Exception {
        RSAKey rsa = new RSAKeyGenerator(2048).keyID("ds-rsa").generate();
        ECKey ec = new ECKeyGenerator(Curve.P_256).generate();
        config.addParam("A000000001", "publicKey", rsa.toPublicJWK().toJSONString());
        config.addParam("A000000002", "publicKey", ec.toPublicJWK().toJSONString());
        ThreeDS2Service service = initialise();

        Transaction t = service.createTransaction("A000000001", "2.1.0");
        AuthenticationRequestParameters p = t.getAuthenticationRequestParameters();
        assertEquals(p.getSDKTransactionID(), UUID.fromString(p.getSDKTransactionID()).toString());
        assertEquals("2.1.0", p.getMessageVersion());
        assertEquals(SdkService.SDK_REFERENCE_NUMBER, p.getSDKReferenceNumber());
        ECKey ephemeral = ECKey.parse(p.getSDKEphemeralPublicKey());
        assertEquals(Curve.P_256, ephemeral.getCurve());
        assertFalse(ephemeral.isPrivate());
        assertEquals("ds-rsa", JWEObject.parse(p.getDeviceData()).getHeader().getKeyID());
        JsonObject info = deviceData(t, new RSADecrypter(rsa));
        assertEquals("1.1", info.get("DV").getAsString());
        assertEquals("Android", info.getAsJsonObject("DD").get("C001").getAsString());
        assertEquals("de-DE", info.getAsJsonObject("DD").get("C005").getAsString());
        assertTrue(t.getProgressView(Robolectric.buildActivity(Activity.class).setup().get()).isIndeterminate());

        Transaction second = service.createTransaction("A000000002", null);
        AuthenticationRequestParameters q = second.getAuthenticationRequestParameters();
        assertEquals(p.getSDKAppID(), q.getSDKAppID());
        assertNotEquals(p.getSDKTransactionID(), q.getSDKTransactionID());
        assertNotEquals(p.getSDKEphemeralPublicKey(), q.getSDKEphemeralPublicKey());
        assertEquals("Android", deviceData(second, new ECDHDecrypter(ec)).getAsJsonObject("DD").get("C001").getAsString());
    }

    @Test
    public void unknownDirectoryServerVersionOrUnusableKeyAreRefused() throws Exception {
        config.addParam("A000000001", "publicKey", "not a key");
        config.addParam("A000000003", "publicKey", new OctetSequenceKeyGenerator(256).generate().toJSONString());
        ThreeDS2Service service = initialise();
        try {
            service.createTransaction("A000000009", "2.1.0");
            fail();
        } catch (InvalidInputException e) {
            assertEquals("directoryServerID", e.getErrorCode());
        }
        try {
            service.createTransaction("A000000003", "2.2.0");
            fail();
        } catch (InvalidInputException e) {
            assertEquals("messageVersion", e.getErrorCode());
        }
        for (String ds : new String[] {"A000000001", "A000000003"}) {
            try {
                service.createTransaction(ds, "2.1.0");
                fail();
            } catch (SDKRuntimeException e) {
                assertEquals("publicKey", e.getErrorCode());
            }
        }
    }

    @Test
    public void initialiseRefusesMissingInput() {
        k_2 sdk = new k_2(RuntimeEnvironment.getApplication(), null, "en", new UiCustomization());
        try {
            sdk.a(null);
            fail();
        } catch (InvalidInputException e) {
            assertEquals("callback", e.getErrorCode());
        }
        assertFalse(sdk.b());
        assertNull(sdk.a());
    }
}
