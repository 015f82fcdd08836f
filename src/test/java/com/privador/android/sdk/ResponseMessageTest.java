/*
 * Checks how ResponseMessage parses reply bodies and how validate reports errors. The tests run
 * under Robolectric with native graphics so that logos can decode into Bitmaps. Each test instance
 * makes fresh random SDK, server and ACS transaction IDs and one TransactionContext around a
 * session key. cres builds a valid text challenge reply carrying those IDs, jwe encrypts a body
 * under the same key, and parse and check chain encryption, parsing and validation. Most tests
 * change one field at a time and assert, through assertError, the error code and the single
 * invalid element reported.
 */
package com.privador.android.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nimbusds.jose.EncryptionMethod;
import com.nimbusds.jose.JWEAlgorithm;
import com.nimbusds.jose.JWEHeader;
import com.nimbusds.jose.JWEObject;
import com.nimbusds.jose.Payload;
import com.nimbusds.jose.crypto.DirectEncrypter;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Collections;
import java.util.UUID;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResponseMessageTest {

    private static final String JOSE = "application/jose; charset=UTF-8";
    private final String sdkId = UUID.randomUUID().toString();
    private final String serverId = UUID.randomUUID().toString();
    private final String acsId = UUID.randomUUID().toString();
    /**
     * Shared by the jwe helper and the SessionKeys inside ctx, so every body encrypted here can be
     * decrypted by the parser under test.
     */
    private final byte[] key = new byte[32];
    private final TransactionContext ctx = new TransactionContext(sdkId,
            new AuthenticationResponse(serverId, acsId), acsId, new SessionKeys(key));
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * acsCounterAtoS starts as 000 and acsUiType as 01. jweCResIsParsedAndValid reads these back
     * as counter 0 and ChallengeType.TEXT.
     */
    private JsonObject cres() {
        JsonObject o = new JsonObject();
        o.addProperty("messageType", "CRes");
        o.addProperty("messageVersion", "2.1.0");
        o.addProperty("sdkTransID", sdkId);
        o.addProperty("threeDSServerTransID", serverId);
        o.addProperty("acsTransID", acsId);
        o.addProperty("acsCounterAtoS", "000");
        o.addProperty("challengeCompletionInd", "N");
        o.addProperty("acsUiType", "01");
        o.addProperty("challengeInfoHeader", "Verify");
        o.addProperty("challengeInfoText", "Enter the code we sent");
        o.addProperty("challengeInfoLabel", "Code");
        o.addProperty("submitAuthenticationLabel", "Submit");
        return o;
    }

    /**
     * Direct encryption under the shared key, with the ACS transaction ID as key ID, mirroring
     * what ReplyCheck does.
     */
    private String jwe(String json) throws Exception {
        JWEObject o = new JWEObject(new JWEHeader.Builder(JWEAlgorithm.DIR, EncryptionMethod.A128CBC_HS256)
                .keyID(acsId).build(), new Payload(json));
        o.encrypt(new DirectEncrypter(key));
        return o.serialize();
    }

    private ResponseMessage parse(String json) throws Exception {
        return ResponseMessage.parseResponse(jwe(json), JOSE, ctx);
    }

    private ResultValidator check(JsonObject message) throws Exception {
        return parse(message.toString()).validate(context, ctx);
    }

    /**
     * Comparing as lists demands exactly one invalid element, whatever collection type the
     * validator returns. A report with none or several elements fails.
     */
    private static void assertError(String code, String element, ResultValidator v) {
        assertEquals(code, v.getErrorCode().getCode());
        assertEquals(Collections.singletonList(element), Arrays.asList(v.getInvalidElements().toArray()));
    }

    @Test
    public void jweCResIsParsedAndValid() throws Exception {
        ChallengeResponse r = (ChallengeResponse) parse(cres().toString());
        assertTrue(r.validate(context, ctx).isValid());
        assertEquals(ChallengeType.TEXT, r.getUiType());
        assertEquals(ChallengeCompletionIndicator.NOT_COMPLETED, r.getCompletionIndicator());
        assertEquals(Integer.valueOf(0), r.getAcsCounterAtoSValue());
        assertEquals("Code", r.getChallengeInfoLabel());
    }

    @Test
    public void jsonErroIsParsedAndValid() throws Exception {
        String erro = "{\"messageType\":\"Erro\",\"messageVersion\":\"2.1.0\",\"errorCode\":\"203\","
                + "\"errorComponent\":\"A\",\"errorDescription\":\"Bad format\",\"errorDetail\":\"acsTransID\"}";
        // The Erro message is sent as plain JSON rather than JWE, and still parses and validates.
        ResponseMessage m = ResponseMessage.parseResponse(erro, "application/json", ctx);
        assertTrue(m.validate(context, ctx).isValid());
        assertEquals(MessageType.ERROR, m.getMessageTypeEnum());
        ErrorDetails e = (ErrorDetails) m;
        assertEquals("203", e.getErrorCode());
        assertEquals("acsTransID", e.getErrorDetail());
    }

    @Test
    public void commonChecksGiveTheirCodes() throws Exception {
        JsonObject m = cres();
        // The same message is reused for three checks. A missing version gives 201, the malformed
        // 2.1x0 gives 203, and the well-formed but unsupported 2.2.0 gives 102 with the supported
        // version 2.1.0 as the element.
        m.remove("messageVersion");
        assertError("201", "messageVersion", check(m));
        m.addProperty("messageVersion", "2.1x0");
        assertError("203", "messageVersion", check(m));
        m.addProperty("messageVersion", "2.2.0");
        assertError("102", "2.1.0", check(m));
        m = cres();
        // A known type that does not belong in this reply is told apart from a type that is not
        // known at all.
        m.addProperty("messageType", "AReq");
        assertEquals(ErrorCode.VALID_MESSAGE_SENT_FROM_INAPPROPRIATE_COMPONENT, check(m).getErrorCode());
        m.addProperty("messageType", "Abcd");
        assertEquals(ErrorCode.MESSAGE_RECEIVED_INVALID, check(m).getErrorCode());
        // A CRes sent as plain JSON is not thrown out. It yields a validator reporting 302 with
        // the localized can-not-decrypt message as the element.
        String raw = cres().toString();
        assertError("302", context.getString(R.string.msg_can_not_decrypt_cres),
                ResponseMessage.parseResponse(raw, "application/json", ctx).validate(context, ctx));
        // Appending a second acsUiType to the raw text gives a duplicated key, which is reported
        // as 204 on that field.
        assertError("204", "acsUiType", parse(raw.replace("}", ",\"acsUiType\":\"01\"}")).validate(context, ctx));
    }

    @Test
    public void challengeChecksGiveTheirCodes() throws Exception {
        JsonObject m = cres();
        // A missing acsCounterAtoS is reported as 302, not as the 201 that other missing fields
        // get.
        m.remove("acsCounterAtoS");
        assertError("302", "acsCounterAtoS", check(m));
        m = cres();
        m.remove("challengeInfoLabel");
        assertError("201", "challengeInfoLabel", check(m));
        m = cres();
        // The value is exactly 36 characters, a UUID's length, so the 203 comes from its form
        // rather than its length.
        m.addProperty("sdkTransID", "not-a-uuid-but-thirty-six-characters");
        assertError("203", "sdkTransID", check(m));
        m = cres();
        // A fresh ACS ID no longer matches ctx. The result is 301, with the localized
        // invalid-transaction-id message as the element.
        m.addProperty("acsTransID", UUID.randomUUID().toString());
        assertError("301", context.getString(R.string.msg_invalid_transaction_id), check(m));
        m = cres();
        JsonObject ext = new JsonObject();
        ext.addProperty("name", "loyalty");
        ext.addProperty("id", "EXT-1");
        // A critical extension is reported as 202, and the element named is the extension's id
        // rather than its name.
        ext.addProperty("criticalityIndicator", true);
        ext.add("data", new JsonObject());
        JsonArray exts = new JsonArray();
        exts.add(ext);
        m.add("messageExtension", exts);
        assertError("202", "EXT-1", check(m));
    }

    @Test
    public void undecryptableOrUnknownBodiesThrow() throws Exception {
        try {
            // Replacing every dot breaks the compact serialization, so parsing it as JOSE throws
            // DecryptionException.
            ResponseMessage.parseResponse(jwe("{}").replace('.', '!'), JOSE, ctx);
            fail();
        } catch (DecryptionException expected) {
        }
        try {
            // An unknown content type throws UnrecognisedMessageException even though the body is
            // valid JSON.
            ResponseMessage.parseResponse("{}", "text/html", ctx);
            fail();
        } catch (UnrecognisedMessageException expected) {
        }
    }

    @Test
    public void logosAreLoadedLargestFirst() throws Exception {
        // A 3x2 PNG lets the test identify which URL was decoded from the bitmap's size alone.
        BufferedImage png = new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(png, "png", out);
        // Port 0 lets the system pick a free port. The handler serves the PNG at /logo.png,
        // non-image bytes at /text, and 404 everywhere else.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestURI().getPath().equals("/logo.png") ? out.toByteArray()
                    : exchange.getRequestURI().getPath().equals("/text") ? "no image".getBytes() : null;
            // A length of -1 tells HttpExchange that no body follows, which is used for the 404
            // case.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            JsonObject issuer = new JsonObject();
            // The issuer's extraHigh URL returns text that cannot decode, yet the logo comes out
            // 3x2, so the high URL was used.
            issuer.addProperty("extraHigh", base + "/text");
            issuer.addProperty("high", base + "/logo.png");
            JsonObject ps = new JsonObject();
            // The payment system's extraHigh URL is a 404. Although medium points to the PNG, the
            // image below is null and validate reports 203 on psImage.
            ps.addProperty("extraHigh", base + "/missing");
            ps.addProperty("medium", base + "/logo.png");
            JsonObject m = cres();
            m.add("issuerImage", issuer);
            m.add("psImage", ps);
            ChallengeResponse r = (ChallengeResponse) parse(m.toString());
            Bitmap logo = r.getIssuerImage();
            assertEquals(3, logo.getWidth());
            assertEquals(2, logo.getHeight());
            assertNull(r.getPaymentSystemImage());
            assertError("203", "psImage", r.validate(context, ctx));
        } finally {
            // Stopping in finally keeps a failed assertion from leaving the server bound to its
            // port.
            server.stop(0);
        }
    }
}
