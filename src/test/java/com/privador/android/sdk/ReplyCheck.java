/*
 * Plays both ends of one challenge reply. It draws a random 32-byte content key, and when asked it
 * encrypts the JSON reply to that key as a compact JWE using direct encryption with A128CBC-HS256.
 * It then has ResponseMessage parse and validate the body under a TransactionContext built from
 * the reply's own transaction IDs. The result is two lines of text: the parsed type with a few of
 * its fields, then either valid or the error code, its name and the invalid elements.
 */
package com.privador.android.sdk;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nimbusds.jose.EncryptionMethod;
import com.nimbusds.jose.JWEAlgorithm;
import com.nimbusds.jose.JWEHeader;
import com.nimbusds.jose.JWEObject;
import com.nimbusds.jose.Payload;
import com.nimbusds.jose.crypto.DirectEncrypter;

import java.security.SecureRandom;

/**
 * For the README example: plays the ACS (encrypts a reply to a fresh content key) and the SDK
 * (parses and validates it under a transaction made from the reply's IDs).
 */
public final class ReplyCheck {

    private ReplyCheck() {
    }

    public static String run(Context context, String json, boolean encrypt) throws Exception {
        JsonObject o = JsonParser.parseString(json).getAsJsonObject();
        // A missing acsTransID becomes the empty string. That value serves both as the ACS ID in
        // the context and as the JWE key ID, so the context and the header always agree.
        String acsId = o.has("acsTransID") ? o.get("acsTransID").getAsString() : "";
        // A128CBC-HS256 under direct encryption needs a 256-bit content key. The same array backs
        // SessionKeys, so the parser decrypts with exactly the key used to encrypt.
        byte[] key = new byte[32];
        new SecureRandom().nextBytes(key);
        // Because the context is built from the reply's own IDs, the IDs compared during
        // validation are the ones the reply carries.
        TransactionContext ctx = new TransactionContext(
                o.has("sdkTransID") ? o.get("sdkTransID").getAsString() : "",
                new AuthenticationResponse(o.has("threeDSServerTransID")
                        ? o.get("threeDSServerTransID").getAsString() : "", acsId),
                acsId, new SessionKeys(key));
        String body = json;
        if (encrypt) {
            JWEObject jwe = new JWEObject(new JWEHeader.Builder(JWEAlgorithm.DIR, EncryptionMethod.A128CBC_HS256)
                    .keyID(acsId).build(), new Payload(json));
            jwe.encrypt(new DirectEncrypter(key));
            body = jwe.serialize();
        }
        // The content type tells parseResponse how to read the body: the JOSE type for the
        // encrypted form, plain JSON otherwise.
        ResponseMessage m = ResponseMessage.parseResponse(body,
                encrypt ? "application/jose; charset=UTF-8" : "application/json", ctx);
        ResultValidator v = m.validate(context, ctx);
        StringBuilder out = new StringBuilder("parsed: " + m.getClass().getSimpleName()
                + " messageType=" + m.getMessageTypeEnum());
        if (m instanceof ChallengeResponse) {
            ChallengeResponse r = (ChallengeResponse) m;
            out.append(" acsUiType=").append(r.getUiType())
                    .append(" challengeCompletionInd=").append(r.getCompletionIndicator())
                    .append(" transStatus=").append(r.getTransStatus())
                    .append(" acsCounterAtoS=").append(r.getAcsCounterAtoSValue());
        } else if (m instanceof ErrorDetails) {
            out.append(" errorCode=").append(((ErrorDetails) m).getErrorCode());
        }
        // An invalid result prints the numeric code, the enum name and the collection of invalid
        // elements, in that order.
        out.append('\n').append(v.isValid() ? "valid"
                : "invalid: " + v.getErrorCode().getCode() + " " + v.getErrorCode() + " " + v.getInvalidElements());
        return out.toString();
    }
}
