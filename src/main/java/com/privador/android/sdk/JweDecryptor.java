package com.privador.android.sdk;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JWEObject;
import com.nimbusds.jose.crypto.DirectDecrypter;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;

/**
 * Decrypts a compact JWE made with the shared content key (alg "dir").
 */
final class JweDecryptor {

	/**
	 * A kid in the header must equal keyId.
	 */
	String decrypt(byte[] jwe, byte[] keyId, byte[] key, JweMode mode) throws ParseException, JOSEException {
		JWEObject object = JWEObject.parse(new String(jwe, StandardCharsets.UTF_8));
		String kid = object.getHeader().getKeyID();
		if (kid != null && !kid.equals(new String(keyId, StandardCharsets.UTF_8))) {
			throw new JOSEException("Unexpected key id " + kid);
		}
		object.decrypt(new DirectDecrypter(key));
		return object.getPayload().toString();
	}
}
