package com.privador.android.sdk;

/**
 * Transaction status codes, of which a CRes may carry only Y and N, and the outcomes of a
 * challenge that ended without one.
 */
enum ResultStatus implements CodedValue {
	AUTHENTICATED("Y", true),
	NOT_AUTHENTICATED("N", true),
	UNABLE_TO_AUTHENTICATE("U", false),
	ATTEMPTED("A", false),
	CHALLENGE_REQUIRED("C", false),
	REJECTED("R", false),
	PROTOCOL_ERROR(null, false),
	RUNTIME_ERROR(null, false),
	TIMEOUT(null, false);

	private final String value;
	private final boolean supported;

	ResultStatus(String value, boolean supported) {
		this.value = value;
		this.supported = supported;
	}

	@Override
	public String getValue() {
		return value;
	}

	@Override
	public boolean isSupported() {
		return supported;
	}
}
