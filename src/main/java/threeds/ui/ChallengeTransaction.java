/*
 * Adapts an SDK Transaction to the types of the app.bind client. getAuthRequest copies the AReq
 * values out. startChallenge copies AuthRequestData into ChallengeParameters, runs the SDK
 * challenge and forwards each outcome to a ChallengeListener. close ends the wrapped transaction.
 * Every call goes straight to the same Transaction, so the only state is what that transaction
 * holds.
 */
package threeds.ui;

import android.app.Activity;
import android.app.AlertDialog;

import app.bind.AuthRequest;
import app.bind.CardRequest;
import app.bind.ChallengeListener;
import app.bind.CompletionEvent;
import app.bind.ErrorDetails;
import app.bind.ErrorSummary;

import kotlin.jvm.internal.Intrinsics;

import threeds.spec.sdk.exceptions.SDKRuntimeException;
import threeds.spec.sdk.transaction.AuthenticationRequestParameters;
import threeds.spec.sdk.transaction.ChallengeParameters;
import threeds.spec.sdk.transaction.ChallengeStatusReceiver;
import threeds.spec.sdk.transaction.ProtocolErrorEvent;
import threeds.spec.sdk.transaction.RuntimeErrorEvent;
import threeds.spec.sdk.transaction.Transaction;

/**
 * One SDK transaction seen by the requestor client: its AReq data, its progress dialog, its
 * challenge and close.
 */
public final class ChallengeTransaction {

    private final Transaction transaction;

    public ChallengeTransaction(Transaction transaction) {
        Intrinsics.checkParameterIsNotNull(transaction, "transaction");
        this.transaction = transaction;
    }

    /**
     * A new AuthRequest is built on each call, copying all six parameters one for one; sdkEncData
     * receives the device data.
     */
    public final AuthRequest getAuthRequest() {
        AuthenticationRequestParameters params = transaction.getAuthenticationRequestParameters();
        AuthRequest authRequest = new AuthRequest();
        authRequest.setSdkTransID(params.getSDKTransactionID());
        authRequest.setSdkEncData(params.getDeviceData());
        authRequest.setSdkEphemPubKey(params.getSDKEphemeralPublicKey());
        authRequest.setSdkAppID(params.getSDKAppID());
        authRequest.setSdkReferenceNumber(params.getSDKReferenceNumber());
        authRequest.setMessageVersion(params.getMessageVersion());
        return authRequest;
    }

    /**
     * The SDK returns a ProgressDialog, which is an AlertDialog, so it is handed back without
     * conversion.
     */
    public final AlertDialog createDialog(Activity activity) {
        return transaction.getProgressView(activity);
    }

    /**
     * The listener is final because the anonymous receiver below keeps a reference to it and calls
     * it when the SDK reports an outcome.
     */
    public final void startChallenge(Activity activity, AuthRequestData data, final ChallengeListener listener, int timeout) {
        ChallengeParameters parameters = new ChallengeParameters();
        parameters.set3DSServerTransactionID(data.getThreeDSServerTransID());
        parameters.setAcsTransactionID(data.getAcsTransID());
        parameters.setAcsSignedContent(data.getAcsSignedContent());
        parameters.setAcsRefNumber(data.getAcsRefNumber());
        try {
            transaction.doChallenge(activity, parameters, new ChallengeStatusReceiver() {
                @Override
                public void completed(threeds.spec.sdk.transaction.CompletionEvent event) {
                    // Only the transaction status reaches the listener; the SDK transaction id is
                    // dropped.
                    listener.onCompletion(new CompletionEvent(event.getTransactionStatus()));
                }

                @Override
                public void cancelled() {
                    listener.onReady();
                }

                @Override
                public void timedout() {
                    listener.onTimeout();
                }

                @Override
                public void protocolError(ProtocolErrorEvent event) {
                    // Every field of the SDK error message is copied into an ErrorSummary, which
                    // is sent together with the SDK transaction id in a CardRequest.
                    ErrorSummary summary = new ErrorSummary();
                    summary.setTransactionID(event.getErrorMessage().getTransactionID());
                    summary.setErrorCode(event.getErrorMessage().getErrorCode());
                    summary.setErrorDescription(event.getErrorMessage().getErrorDescription());
                    summary.setErrorDetails(event.getErrorMessage().getErrorDetails());
                    listener.onProtocolError(new CardRequest(event.getSDKTransactionID(), summary));
                }

                @Override
                public void runtimeError(RuntimeErrorEvent event) {
                    // The code and message are copied field for field into ErrorDetails.
                    ErrorDetails details = new ErrorDetails();
                    details.setErrorCode(event.getErrorCode());
                    details.setErrorMessage(event.getErrorMessage());
                    listener.onRuntimeError(details);
                }
            }, timeout);
        } catch (SDKRuntimeException ex) {
            // Only an SDKRuntimeException raised while doChallenge runs is turned into a
            // PublicKeyMismatchException, built from its message and the original exception. Other
            // exceptions pass through unchanged.
            throw new PublicKeyMismatchException(ex.getMessage(), ex);
        }
    }

    /**
     * Forwards to the SDK transaction; the wrapper has no state of its own to reset.
     */
    public final void close() {
        transaction.close();
    }
}
