package com.privador.android.sdk;

/**
 * An ACS reply that could not be decrypted.
 */
class DecryptionException extends Exception {

	DecryptionException(Throwable cause) {
		super(cause);
	}
}
