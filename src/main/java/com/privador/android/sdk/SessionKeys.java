package com.privador.android.sdk;

import java.io.Serializable;

/**
 * Content key shared with the ACS for the challenge messages.
 */
final class SessionKeys implements Serializable {

	private final byte[] decryptionKey;

	SessionKeys(byte[] decryptionKey) {
		this.decryptionKey = decryptionKey;
	}

	byte[] getDecryptionKey() {
		return decryptionKey;
	}

	/**
	 * One key serves both directions.
	 */
	byte[] getEncryptionKey() {
		return decryptionKey;
	}
}
