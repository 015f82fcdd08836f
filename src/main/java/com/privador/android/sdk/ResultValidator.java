package com.privador.android.sdk;

import java.util.Collection;
import java.util.Collections;

/**
 * Outcome of a message validation: valid, or an error code with the invalid elements.
 */
final class ResultValidator {

	private final ErrorCode errorCode;
	private final Collection<String> invalidElements;

	ResultValidator() {
		this(null, Collections.<String>emptySet());
	}

	ResultValidator(ErrorCode errorCode, Collection<String> invalidElements) {
		this.errorCode = errorCode;
		this.invalidElements = invalidElements;
	}

	boolean isValid() {
		return errorCode == null;
	}

	ErrorCode getErrorCode() {
		return errorCode;
	}

	Collection<String> getInvalidElements() {
		return invalidElements;
	}
}
