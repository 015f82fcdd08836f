package com.privador.android.sdk;

/**
 * An ACS reply of an unexpected content type, or not JSON.
 */
class UnrecognisedMessageException extends Exception {

	UnrecognisedMessageException() {
	}

	UnrecognisedMessageException(Throwable cause) {
		super(cause);
	}
}
