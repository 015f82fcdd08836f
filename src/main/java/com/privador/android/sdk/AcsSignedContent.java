/*
 * Parses the ACS's signed content as a JWS and checks each certificate of its x5c chain against
 * the next one, and the last against the directory server's certificate. It then checks the JWS
 * signature with the first certificate's key. Only after these checks does it read the ACS URL and
 * ephemeral public key from the payload. The kept key later feeds agreeKey, which combines it with
 * the SDK's ephemeral private key into the session key.
 */
package com.privador.android.sdk;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JWSObject;
import com.nimbusds.jose.crypto.factories.DefaultJWSVerifierFactory;
import com.nimbusds.jose.crypto.impl.ConcatKDF;
import com.nimbusds.jose.crypto.impl.ECDH;
import com.nimbusds.jose.jwk.ECKey;
import com.nimbusds.jose.util.Base64;
import com.nimbusds.jose.util.X509CertUtils;

import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.text.ParseException;
import java.util.List;

/**
 * The ARes's acsSignedContent: the ACS URL and the ACS's ephemeral key, signed by the ACS with a
 * certificate chained to the directory server's.
 */
final class AcsSignedContent
{

    private final String acsUrl;
    private final ECKey acsEphemeralKey;

    private AcsSignedContent(String acsUrl, ECKey acsEphemeralKey)
    {
        this.acsUrl = acsUrl;
        this.acsEphemeralKey = acsEphemeralKey;
    }

    /**
     * Checks the certificate chain up to the directory server's certificate and the signature
     */
    static AcsSignedContent verify(String signedContent, X509Certificate directoryServerCertificate)
            throws ParseException, JOSEException, GeneralSecurityException
    {
        JWSObject jws = JWSObject.parse(signedContent);
        List<Base64> chain = jws.getHeader().getX509CertChain();
        // Without an x5c header there is no signer key to check against, so the content is
        // rejected.
        if (chain == null || chain.isEmpty())
        {
            throw new JOSEException("No certificate chain");
        }
        X509Certificate signer = X509CertUtils.parse(chain.get(0).decode());
        X509Certificate certificate = signer;
        // The loop runs one step past the chain, because index i picks the issuer of certificate
        // i-1 and at i == size that issuer is the directory server's certificate. Example with two
        // entries: at i=1 the leaf is checked against entry 1, at i=2 entry 1 is checked against
        // the directory server's certificate.
        for (int i = 1; i <= chain.size(); i++)
        {
            X509Certificate issuer = i < chain.size() ? X509CertUtils.parse(chain.get(i).decode()) : directoryServerCertificate;
            // X509CertUtils.parse returns null for bytes it can't read, so a bad entry is caught
            // here before its key is used.
            if (certificate == null || issuer == null)
            {
                throw new JOSEException("Unreadable certificate");
            }
            certificate.checkValidity();
            certificate.verify(issuer.getPublicKey());
            certificate = issuer;
        }
        // The signature is checked with the leaf's key, which is vouched for only by the chain
        // walk above. The verifier factory picks the verifier from the header's algorithm.
        if (!jws.verify(new DefaultJWSVerifierFactory().createJWSVerifier(jws.getHeader(), signer.getPublicKey())))
        {
            throw new JOSEException("Bad signature of the ACS signed content");
        }
        JsonObject content = JsonParser.parseString(jws.getPayload().toString()).getAsJsonObject();
        return new AcsSignedContent(content.get("acsURL").getAsString(),
                ECKey.parse(content.get("acsEphemPubKey").toString()));
    }

    String getAcsUrl()
    {
        return acsUrl;
    }

    /**
     * ECDH with the SDK's ephemeral key, then Concat KDF (SHA-256, 256 bits): the session key
     */
    byte[] agreeKey(ECKey sdkEphemeralKey) throws JOSEException
    {
        // The empty array is the KDF's other-info input, so the derived key depends only on the
        // shared secret.
        return new ConcatKDF("SHA-256")
                .deriveKey(ECDH.deriveSharedSecret(acsEphemeralKey.toECPublicKey(), sdkEphemeralKey.toECPrivateKey(), null), 256, new byte[0])
                .getEncoded();
    }
}
