package com.privador.android.sdk;

import android.view.View;

/**
 * Passes a click to the fragment's result handler without any data
 */
class ChallengeButtonListener implements View.OnClickListener {

	final OobFragment fragment;

	ChallengeButtonListener(OobFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		// Null means the click carries no entered data, only the submit itself.
		fragment.resultHandler.submit(null);
	}
}
