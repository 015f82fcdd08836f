package com.privador.android.sdk;

import java.io.Serializable;

/**
 * State of one challenge, handed to the challenge screen and kept across its recreation.
 */
final class TransactionContext implements Serializable {

	private final String sdkTransactionId;
	private final AuthenticationResponse authenticationResponse;
	private final String keyId;
	private final SessionKeys keys;

	TransactionContext(String sdkTransactionId, AuthenticationResponse authenticationResponse,
			String keyId, SessionKeys keys) {
		this.sdkTransactionId = sdkTransactionId;
		this.authenticationResponse = authenticationResponse;
		this.keyId = keyId;
		this.keys = keys;
	}

	String getSdkTransactionId() {
		return sdkTransactionId;
	}

	AuthenticationResponse getAuthenticationResponse() {
		return authenticationResponse;
	}

	String getKeyId() {
		return keyId;
	}

	SessionKeys getKeys() {
		return keys;
	}
}
