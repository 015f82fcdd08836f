/*
 * Yes/no flag with one-letter codes, derived from challengeInfoTextIndicator.
 */
package com.privador.android.sdk;

enum InfoDisplayFlag implements CodedValue {
	DISPLAY("Y"), DO_NOT_DISPLAY("N");

	private final String value;

	InfoDisplayFlag(String value) {
		this.value = value;
	}

	@Override
	public String getValue() {
		return value;
	}
}
