/*
 * Holds what createTransaction produced and runs the challenge: doChallenge checks the ACS signed
 * content against the directory server certificate, derives the session key from the ephemeral
 * key, packs what the challenge screen needs into a serializable TransactionContext and starts
 * ChallengeFlowActivity with it. The screen's outcome comes back as a local broadcast with action
 * challengesFinished, which ResultReceiver turns into one call on the host's
 * ChallengeStatusReceiver. close talks to the screen the other way, through StateListener's close
 * action keyed by the SDK transaction id.
 */
package com.privador.android.sdk;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nimbusds.jose.util.Base64;
import com.nimbusds.jose.util.X509CertUtils;
import com.privador.android.sdk.customization.SdkUiCustomization;

import com.nimbusds.jose.jwk.ECKey;

import threeds.spec.sdk.exceptions.SDKRuntimeException;
import threeds.spec.sdk.transaction.AuthenticationRequestParameters;
import threeds.spec.sdk.transaction.ChallengeParameters;
import threeds.spec.sdk.transaction.ChallengeStatusReceiver;
import threeds.spec.sdk.transaction.CompletionEvent;
import threeds.spec.sdk.transaction.ErrorMessage;
import threeds.spec.sdk.transaction.ProtocolErrorEvent;
import threeds.spec.sdk.transaction.RuntimeErrorEvent;
import threeds.spec.sdk.transaction.Transaction;
import threeds.spec.sdk.ui.customization.UiCustomization;

/**
 * One transaction of the SDK. The ephemeral key pair stays here for the challenge; close drops it
 * and closes a challenge screen still open.
 */
final class SdkTransaction implements Transaction {

	private final AuthenticationRequestParameters parameters;
	private final UiCustomization uiCustomization;
	private final String directoryServerCertificate;
	/**
	 * Not final, because close sets it to null.
	 */
	private ECKey ephemeralKey;
	/**
	 * Set by doChallenge to the application context so close can still broadcast after the
	 * starting activity is gone; while it is null, close only drops the key.
	 */
	private Context challengeContext;

	SdkTransaction(AuthenticationRequestParameters parameters, ECKey ephemeralKey,
			UiCustomization uiCustomization, String directoryServerCertificate) {
		this.parameters = parameters;
		this.ephemeralKey = ephemeralKey;
		this.uiCustomization = uiCustomization;
		this.directoryServerCertificate = directoryServerCertificate;
	}

	@Override
	public AuthenticationRequestParameters getAuthenticationRequestParameters() {
		return parameters;
	}

	/**
	 * Checks the ACS signed content, agrees the session key with the ACS and starts the challenge
	 * screen; its outcome goes to the receiver. The time out is in minutes.
	 */
	@Override
	public void doChallenge(Activity activity, ChallengeParameters challengeParameters,
			ChallengeStatusReceiver receiver, int timeOut) {
		AcsSignedContent content;
		byte[] key;
		try {
			// Any exception from decoding or parsing the certificate, checking the signature or
			// agreeing the key is rethrown as an SDKRuntimeException with the data decryption
			// failure code.
			content = AcsSignedContent.verify(challengeParameters.getAcsSignedContent(),
					X509CertUtils.parse(new Base64(directoryServerCertificate).decode()));
			key = content.agreeKey(ephemeralKey);
		} catch (Exception e) {
			throw new SDKRuntimeException("ACS signed content can't be used", ErrorCode.DATA_DECRYPTION_FAILURE.getCode(), e);
		}
		String sdkTransactionId = parameters.getSDKTransactionID();
		// The ACS transaction id is passed as the key id, so it becomes the kid of every CReq.
		TransactionContext context = new TransactionContext(sdkTransactionId,
				new AuthenticationResponse(challengeParameters.get3DSServerTransactionID(), challengeParameters.getAcsTransactionID()),
				challengeParameters.getAcsTransactionID(), new SessionKeys(key));
		context.setAcsUrl(content.getAcsUrl());
		context.setUiCustomization(new SdkUiCustomization(uiCustomization));
		// timeOut is in minutes: 5 sets expiry 300000 ms from now; the long literal makes the
		// product long, so large values don't overflow int.
		context.setExpiryTime(System.currentTimeMillis() + timeOut * 60_000L);
		context.setAppName(activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString());
		LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(activity);
		BroadcastReceiver stateReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
			}
		};
		// Both receivers are on the LocalBroadcastManager, so only broadcasts from this process
		// reach them, and ResultReceiver unregisters both when the outcome arrives.
		broadcasts.registerReceiver(stateReceiver, new IntentFilter("checkState"));
		broadcasts.registerReceiver(new ResultReceiver(sdkTransactionId, receiver, stateReceiver),
				new IntentFilter("challengesFinished"));
		challengeContext = activity.getApplicationContext();
		// The context travels as a Serializable extra; its transient images and listener are not
		// carried.
		activity.startActivity(new Intent(activity, ChallengeFlowActivity.class).putExtra("transactionContext", context));
	}

	@Override
	public ProgressDialog getProgressView(Activity activity) {
		return new LoadingDialog(activity);
	}

	@Override
	public void close() {
		// close may run before, during or after a challenge; before doChallenge challengeContext
		// is null and no broadcast is sent.
		ephemeralKey = null;
		if (challengeContext != null) {
			// StateListener finishes the screen only for a matching transaction id, so closing
			// this transaction leaves another's screen open.
			LocalBroadcastManager.getInstance(challengeContext).sendBroadcast(new Intent(StateListener.ACTION_CLOSE)
					.putExtra(StateListener.EXTRA_TRANSACTION_ID, parameters.getSDKTransactionID()));
		}
	}

	/**
	 * Hands the challenge screen's outcome to the host's receiver, once.
	 */
	private static final class ResultReceiver extends BroadcastReceiver {

		private final String sdkTransactionId;
		private final ChallengeStatusReceiver receiver;
		private final BroadcastReceiver stateReceiver;

		ResultReceiver(String sdkTransactionId, ChallengeStatusReceiver receiver, BroadcastReceiver stateReceiver) {
			this.sdkTransactionId = sdkTransactionId;
			this.receiver = receiver;
			this.stateReceiver = stateReceiver;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(context);
			// Unregistering before handling means a second challengesFinished broadcast for this
			// doChallenge finds no receiver.
			broadcasts.unregisterReceiver(this);
			broadcasts.unregisterReceiver(stateReceiver);
			String result = intent.getStringExtra("result");
			String errorCode = intent.getStringExtra("error_code");
			String message = intent.getStringExtra("msg");
			// The result is matched by name: the cancel constant first, then the enum names
			// TIMEOUT, PROTOCOL_ERROR and RUNTIME_ERROR.
			if (CancelCallback.RESULT_CANCELLED.equals(result)) {
				receiver.cancelled();
			} else if (ResultStatus.TIMEOUT.toString().equals(result)) {
				receiver.timedout();
			} else if (ResultStatus.PROTOCOL_ERROR.toString().equals(result)) {
				receiver.protocolError(new ProtocolErrorEvent(sdkTransactionId,
						new ErrorMessage(sdkTransactionId, errorCode, message, intent.getStringExtra("detail"))));
			} else if (ResultStatus.RUNTIME_ERROR.toString().equals(result)) {
				receiver.runtimeError(new RuntimeErrorEvent(errorCode, message));
			} else {
				// Any other result must be a ResultStatus name: "AUTHENTICATED" gives a completion
				// event carrying "Y".
				receiver.completed(new CompletionEvent(sdkTransactionId, ResultStatus.valueOf(result).getValue()));
			}
		}
	}
}
