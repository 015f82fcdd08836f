/*
 * Holds the 3DS server and ACS transaction IDs of an ARes as an immutable pair. Because it is
 * Serializable, it can be put into a Bundle or Intent extra.
 */
package com.privador.android.sdk;

import java.io.Serializable;

/**
 * The ARes transaction IDs a challenge runs under.
 */
final class AuthenticationResponse implements Serializable {

	private final String threeDSServerTransactionId;
	private final String acsTransactionId;

	AuthenticationResponse(String threeDSServerTransactionId, String acsTransactionId) {
		this.threeDSServerTransactionId = threeDSServerTransactionId;
		this.acsTransactionId = acsTransactionId;
	}

	String getThreeDSServerTransactionId() {
		return threeDSServerTransactionId;
	}

	String getAcsTransactionId() {
		return acsTransactionId;
	}
}
