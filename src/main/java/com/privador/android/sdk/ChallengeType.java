/*
 * Each acsUiType code, 01 to 05, as a constant; Enums.fromValue maps a received code to it.
 */
package com.privador.android.sdk;

/**
 * acsUiType codes
 */
enum ChallengeType implements CodedValue {
	TEXT("01"),
	SINGLE_SELECT("02"),
	MULTI_SELECT("03"),
	OOB("04"),
	HTML("05");

	private final String value;

	ChallengeType(String value) {
		this.value = value;
	}

	@Override
	public String getValue() {
		return value;
	}
}
