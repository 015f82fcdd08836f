// Stands for the ACS (issuer access control server) of a 3-D Secure 2.1 challenge, on 127.0.0.1: it
// signs the ARes's acsSignedContent with a certificate under a directory server certificate it made,
// agrees the session key from the SDK's ephemeral key, answers each JWE CReq with a JWE CRes of its
// challenge type until the answer it was started with comes, serves the logos and takes the SDK's Erro.
package acs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nimbusds.jose.EncryptionMethod;
import com.nimbusds.jose.JWEAlgorithm;
import com.nimbusds.jose.JWEHeader;
import com.nimbusds.jose.JWEObject;
import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.JWSObject;
import com.nimbusds.jose.Payload;
import com.nimbusds.jose.crypto.DirectDecrypter;
import com.nimbusds.jose.crypto.DirectEncrypter;
import com.nimbusds.jose.crypto.ECDSASigner;
import com.nimbusds.jose.crypto.impl.ConcatKDF;
import com.nimbusds.jose.crypto.impl.ECDH;
import com.nimbusds.jose.jwk.Curve;
import com.nimbusds.jose.jwk.ECKey;
import com.nimbusds.jose.util.Base64;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.TBSCertificate;
import org.bouncycastle.asn1.x509.Time;
import org.bouncycastle.asn1.x509.V3TBSCertificateGenerator;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.crypto.SecretKey;

public final class StandInAcs implements Closeable {

    /** What the next CRes gets wrong, for the SDK's error paths. */
    public enum Fault { NONE, PLAIN_JSON, ERRO, BAD_COUNTER, SLOW, NOT_A_MESSAGE }

    public final String threeDSServerTransId = UUID.randomUUID().toString();
    public final String acsTransId = UUID.randomUUID().toString();
    public final List<JsonObject> requests = Collections.synchronizedList(new ArrayList<>());
    public final List<JsonObject> errors = Collections.synchronizedList(new ArrayList<>());
    public final List<String> problems = Collections.synchronizedList(new ArrayList<>());
    public volatile Fault fault = Fault.NONE;
    public volatile int slowMillis = 3000;
    public volatile boolean withLogos;

    private volatile String sdkTransId;
    private final String uiType;
    private final String answer;
    private final HttpServer server;
    private final KeyPair dsKeys = ecKeys();
    private final X509Certificate dsCertificate;
    private byte[] sessionKey;
    private int requestCounter;
    private int responseCounter;

    /**
     * @param uiType acsUiType of the challenge: "01" TEXT ... "05" HTML
     * @param answer the challengeDataEntry (or HTML form data) that completes it; OOB completes on continue
     */
    public StandInAcs(String uiType, String answer) throws Exception {
        this.uiType = uiType;
        this.answer = answer;
        dsCertificate = certificate("CN=Stand-in DS", dsKeys.getPublic().getEncoded(), dsKeys);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/acs", this::challenge);
        server.createContext("/logo", this::logo);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/acs";
    }

    public X509Certificate directoryServerCertificate() {
        return dsCertificate;
    }

    /**
     * The ARes's acsSignedContent for the SDK's transaction and ephemeral key; agrees the session key with it.
     */
    public String signedContent(String sdkTransId, ECKey sdkEphemPubKey) throws Exception {
        this.sdkTransId = sdkTransId;
        KeyPair acsEphemeral = ecKeys();
        // sessionKey and sdkTransId are single fields, so a second signedContent call replaces the
        // first transaction's key and id, where an EMV 3-D Secure ACS keeps both per transaction.
        sessionKey = agreeKey(sdkEphemPubKey.toECPublicKey(), (java.security.interfaces.ECPrivateKey) acsEphemeral.getPrivate());
        KeyPair signing = ecKeys();
        X509Certificate acsCertificate = certificate("CN=Stand-in ACS", signing.getPublic().getEncoded(), dsKeys);
        JsonObject content = new JsonObject();
        content.addProperty("acsURL", url());
        content.add("acsEphemPubKey", JsonParser.parseString(
                new ECKey.Builder(Curve.P_256, (ECPublicKey) acsEphemeral.getPublic()).build().toJSONString()));
        content.add("sdkEphemPubKey", JsonParser.parseString(sdkEphemPubKey.toPublicJWK().toJSONString()));
        JWSObject jws = new JWSObject(new JWSHeader.Builder(JWSAlgorithm.ES256)
                .x509CertChain(Arrays.asList(Base64.encode(acsCertificate.getEncoded()), Base64.encode(dsCertificate.getEncoded())))
                .build(), new Payload(content.toString()));
        jws.sign(new ECDSASigner((java.security.interfaces.ECPrivateKey) signing.getPrivate()));
        return jws.serialize();
    }

    /** ECDH, then Concat KDF (SHA-256, 256 bits, no other info): the key of both directions. */
    public static byte[] agreeKey(ECPublicKey publicKey, java.security.interfaces.ECPrivateKey privateKey) throws Exception {
        SecretKey z = ECDH.deriveSharedSecret(publicKey, privateKey, null);
        // EMV 3-D Secure 2.1 feeds the SDK reference number into the Concat KDF as PartyVInfo;
        // this key leaves it out, so it only agrees with an SDK that derives with empty other
        // info.
        return new ConcatKDF("SHA-256").deriveKey(z, 256, new byte[0]).getEncoded();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private synchronized void challenge(HttpExchange exchange) throws IOException {
        try {
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.startsWith("application/json")) {
                errors.add(JsonParser.parseString(body).getAsJsonObject());
                reply(exchange, "application/json", "");
                return;
            }
            JWEObject jwe = JWEObject.parse(body);
            jwe.decrypt(new DirectDecrypter(sessionKey));
            JsonObject creq = JsonParser.parseString(jwe.getPayload().toString()).getAsJsonObject();
            requests.add(creq);
            // A field that fails these checks is only added to problems and the CRes still goes
            // out, whereas an EMV 3-D Secure ACS answers such a CReq with an Erro message.
            check(creq, "messageType", "CReq");
            check(creq, "threeDSServerTransID", threeDSServerTransId);
            check(creq, "acsTransID", acsTransId);
            check(creq, "sdkTransID", sdkTransId);
            check(creq, "sdkCounterStoA", String.format("%03d", requestCounter++));
            respond(exchange, answer(creq));
        } catch (Exception e) {
            // Any failure here, such as a CReq that does not decrypt, gets an empty 200 text/plain
            // reply, whereas an EMV 3-D Secure ACS answers with an Erro message (error code 302
            // for a decryption failure).
            problems.add(e.toString());
            reply(exchange, "text/plain", "");
        }
    }

    private static String text(JsonObject message, String name) {
        return message.has(name) && !message.get(name).isJsonNull() ? message.get(name).getAsString() : null;
    }

    private JsonObject answer(JsonObject creq) {
        JsonObject cres = header();
        if (creq.has("challengeCancel")) {
            return completed(cres, "N");
        }
        String entry = text(creq, "challengeHTMLDataEntry") != null ? text(creq, "challengeHTMLDataEntry")
                : text(creq, "challengeDataEntry");
        boolean oobDone = creq.has("oobContinue") && creq.get("oobContinue").getAsBoolean();
        // A true oobContinue completes the challenge at once, with no out-of-band authentication
        // behind it.
        if (oobDone || (answer != null && answer.equals(entry))) {
            return completed(cres, "Y");
        }
        cres.addProperty("challengeCompletionInd", "N");
        cres.addProperty("acsUiType", uiType);
        String info = creq.has("resendChallenge") ? "A new code was sent"
                : entry != null ? "Wrong answer, try again" : "Enter the answer";
        if (!uiType.equals("05")) {
            cres.addProperty("challengeInfoHeader", "Verify your payment");
            cres.addProperty("challengeInfoText", info);
        }
        switch (uiType) {
            case "01":
                cres.addProperty("challengeInfoLabel", "Code");
                cres.addProperty("resendInformationLabel", "Send a new code");
                break;
            case "02":
            case "03":
                cres.addProperty("challengeInfoLabel", "Choose");
                JsonArray options = new JsonArray();
                for (String key : new String[] {"mobile", "email", "post"}) {
                    JsonObject option = new JsonObject();
                    option.addProperty(key, "By " + key);
                    options.add(option);
                }
                cres.add("challengeSelectInfo", options);
                break;
            case "04":
                cres.addProperty("oobContinueLabel", "Continue");
                break;
            default:
                String page = "<html><body><form method=\"get\" action=\"https://emv3ds/challenge\">"
                        + "<input name=\"otp\"/><input type=\"submit\"/></form></body></html>";
                cres.addProperty("acsHTML", java.util.Base64.getUrlEncoder().withoutPadding()
                        .encodeToString(page.getBytes(StandardCharsets.UTF_8)));
        }
        if (!uiType.equals("04") && !uiType.equals("05")) {
            cres.addProperty("submitAuthenticationLabel", "Submit");
        }
        cres.addProperty("whyInfoLabel", "Why this?");
        cres.addProperty("whyInfoText", "To keep your card safe");
        cres.addProperty("expandInfoLabel", "More");
        cres.addProperty("expandInfoText", "Call your bank for help");
        if (withLogos) {
            cres.add("issuerImage", logoUrls("issuer"));
            cres.add("psImage", logoUrls("ps"));
        }
        return cres;
    }

    private JsonObject message(String messageType) {
        JsonObject message = new JsonObject();
        message.addProperty("messageType", messageType);
        message.addProperty("messageVersion", "2.1.0");
        message.addProperty("threeDSServerTransID", threeDSServerTransId);
        message.addProperty("acsTransID", acsTransId);
        message.addProperty("sdkTransID", sdkTransId);
        return message;
    }

    private JsonObject header() {
        JsonObject cres = message("CRes");
        cres.addProperty("acsCounterAtoS", String.format("%03d", responseCounter++ + (fault == Fault.BAD_COUNTER ? 5 : 0)));
        return cres;
    }

    private static JsonObject completed(JsonObject cres, String transStatus) {
        cres.addProperty("challengeCompletionInd", "Y");
        cres.addProperty("transStatus", transStatus);
        return cres;
    }

    private JsonObject logoUrls(String name) {
        JsonObject urls = new JsonObject();
        String base = url().replace("/acs", "/logo/" + name);
        urls.addProperty("medium", base + "-medium.png");
        urls.addProperty("high", base + "-high.png");
        return urls;
    }

    private void respond(HttpExchange exchange, JsonObject cres) throws Exception {
        switch (fault) {
            case PLAIN_JSON:
                reply(exchange, "application/json; charset=UTF-8", cres.toString());
                return;
            case ERRO:
                JsonObject erro = message("Erro");
                erro.addProperty("errorCode", "305");
                erro.addProperty("errorComponent", "A");
                erro.addProperty("errorDescription", "Transaction data not valid");
                erro.addProperty("errorDetail", "Stand-in ACS error");
                erro.addProperty("errorMessageType", "CReq");
                reply(exchange, "application/json; charset=UTF-8", erro.toString());
                return;
            case NOT_A_MESSAGE:
                reply(exchange, "text/html", "<html></html>");
                return;
            case SLOW:
                Thread.sleep(slowMillis);
                break;
            default:
        }
        JWEObject jwe = new JWEObject(new JWEHeader(JWEAlgorithm.DIR, EncryptionMethod.A128CBC_HS256), new Payload(cres.toString()));
        jwe.encrypt(new DirectEncrypter(sessionKey));
        reply(exchange, "application/jose; charset=UTF-8", jwe.serialize());
    }

    private void logo(HttpExchange exchange) throws IOException {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(exchange.getRequestURI().getPath().contains("issuer") ? 0xff2255aa : 0xffaa5522);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(png.toByteArray());
        }
    }

    private void check(JsonObject creq, String name, String expected) {
        String actual = creq.has(name) ? creq.get(name).getAsString() : null;
        if (!expected.equals(actual)) {
            problems.add(name + " was " + actual + ", expected " + expected);
        }
    }

    public static void reply(HttpExchange exchange, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    private static KeyPair ecKeys() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            generator.initialize(new ECGenParameterSpec("secp256r1"));
            return generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A v3 certificate for the subject key, issued by the stand-in directory server. */
    private static X509Certificate certificate(String subject, byte[] subjectKey, KeyPair issuer) throws Exception {
        AlgorithmIdentifier algorithm = new AlgorithmIdentifier(new ASN1ObjectIdentifier("1.2.840.10045.4.3.2"));
        V3TBSCertificateGenerator tbs = new V3TBSCertificateGenerator();
        tbs.setSerialNumber(new ASN1Integer(BigInteger.valueOf(System.nanoTime())));
        tbs.setIssuer(new X500Name("CN=Stand-in DS"));
        tbs.setSubject(new X500Name(subject));
        tbs.setStartDate(new Time(new Date(System.currentTimeMillis() - 60_000)));
        tbs.setEndDate(new Time(new Date(System.currentTimeMillis() + 86_400_000L)));
        tbs.setSubjectPublicKeyInfo(SubjectPublicKeyInfo.getInstance(subjectKey));
        tbs.setSignature(algorithm);
        TBSCertificate certificate = tbs.generateTBSCertificate();
        Signature signer = Signature.getInstance("SHA256withECDSA");
        signer.initSign(issuer.getPrivate());
        signer.update(certificate.getEncoded());
        ASN1EncodableVector parts = new ASN1EncodableVector();
        parts.add(certificate);
        parts.add(algorithm);
        parts.add(new DERBitString(signer.sign()));
        return (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(new DERSequence(parts).getEncoded()));
    }
}
