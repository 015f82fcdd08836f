/*
 * Challenge completion flag with its one-letter code; ChallengeResponse resolves
 * challengeCompletionInd into this enum.
 */
package com.privador.android.sdk;

enum ChallengeCompletionIndicator implements CodedValue {
	COMPLETED("Y"), NOT_COMPLETED("N");

	private final String value;

	ChallengeCompletionIndicator(String value) {
		this.value = value;
	}

	@Override
	public String getValue() {
		return value;
	}
}
