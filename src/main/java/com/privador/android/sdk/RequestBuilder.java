/*
 * Builds a CReq as JSON: the constructor takes the shared header fields and the next counter from
 * TransactionContext, the setters add the element a given answer needs, and build encrypts the
 * JSON with alg dir and A128CBC-HS256 under the context's key id and session key. Each builder
 * uses up one counter value, so a new one is needed for each request.
 */
package com.privador.android.sdk;

import com.google.gson.JsonObject;
import com.nimbusds.jose.EncryptionMethod;
import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JWEAlgorithm;
import com.nimbusds.jose.JWEHeader;
import com.nimbusds.jose.JWEObject;
import com.nimbusds.jose.Payload;
import com.nimbusds.jose.crypto.DirectEncrypter;

/**
 * Builds one CReq of the transaction, numbered when it is created, and encrypts it with the
 * session key.
 */
final class RequestBuilder
{

    private final TransactionContext transactionContext;
    private final JsonObject request;

    private RequestBuilder(TransactionContext transactionContext)
    {
        this.transactionContext = transactionContext;
        request = transactionContext.newMessage("CReq");
        // The counter is taken even if build is never called; %03d pads it to three digits, so the
        // first request carries 000 and the twelfth 011.
        request.addProperty("sdkCounterStoA", String.format("%03d", transactionContext.nextRequestNumber()));
    }

    static RequestBuilder create(TransactionContext transactionContext)
    {
        return new RequestBuilder(transactionContext);
    }

    void setCancelReason(String reason)
    {
        request.addProperty("challengeCancel", reason);
    }

    void setConfirmation(String confirmation)
    {
        request.addProperty("resendChallenge", confirmation);
    }

    void setOobContinued(boolean continued)
    {
        // Stored as a JSON boolean, unlike the other setters, which all store strings.
        request.addProperty("oobContinue", continued);
    }

    void setHtmlData(String data)
    {
        request.addProperty("challengeHTMLDataEntry", data);
    }

    void setUserInput(String input)
    {
        request.addProperty("challengeDataEntry", input);
    }

    String getAcsUrl()
    {
        return transactionContext.getAcsUrl();
    }

    /**
     * The CReq as a compact JWE
     */
    String build() throws JOSEException
    {
        // Direct encryption with A128CBC-HS256 needs a 256-bit key, so DirectEncrypter rejects a
        // session key that is not 32 bytes.
        JWEHeader header = new JWEHeader.Builder(JWEAlgorithm.DIR, EncryptionMethod.A128CBC_HS256)
                .keyID(transactionContext.getKeyId())
                .build();
        JWEObject jwe = new JWEObject(header, new Payload(request.toString()));
        jwe.encrypt(new DirectEncrypter(transactionContext.getKeys().getEncryptionKey()));
        return jwe.serialize();
    }
}
