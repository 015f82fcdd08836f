package com.privador.android.sdk;

import android.app.Activity;
import android.app.ProgressDialog;

import com.nimbusds.jose.jwk.ECKey;

import threeds.spec.sdk.exceptions.SDKRuntimeException;
import threeds.spec.sdk.transaction.AuthenticationRequestParameters;
import threeds.spec.sdk.transaction.ChallengeParameters;
import threeds.spec.sdk.transaction.ChallengeStatusReceiver;
import threeds.spec.sdk.transaction.Transaction;
import threeds.spec.sdk.ui.customization.UiCustomization;

/**
 * One transaction of the SDK. The ephemeral key pair stays here for the challenge; close drops it.
 */
final class SdkTransaction implements Transaction {

	private final AuthenticationRequestParameters parameters;
	private final String directoryServerId;
	private final UiCustomization uiCustomization;
	private ECKey ephemeralKey;

	SdkTransaction(AuthenticationRequestParameters parameters, ECKey ephemeralKey,
			String directoryServerId, UiCustomization uiCustomization) {
		this.parameters = parameters;
		this.ephemeralKey = ephemeralKey;
		this.directoryServerId = directoryServerId;
		this.uiCustomization = uiCustomization;
	}

	@Override
	public AuthenticationRequestParameters getAuthenticationRequestParameters() {
		return parameters;
	}

	@Override
	public void doChallenge(Activity activity, ChallengeParameters challengeParameters,
			ChallengeStatusReceiver receiver, int timeOut) {
		throw new SDKRuntimeException("Challenge is not available", ErrorCode.GENERIC_SDK_ERROR.getCode(), null);
	}

	@Override
	public ProgressDialog getProgressView(Activity activity) {
		return new LoadingDialog(activity);
	}

	@Override
	public void close() {
		ephemeralKey = null;
	}
}
