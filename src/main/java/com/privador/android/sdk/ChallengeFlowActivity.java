/*
 * Runs the on-screen part of a challenge. It sends requests through ChallengeClient, parses and
 * validates each reply, and either shows a ChallengeFragment chosen by the reply's UI type or ends
 * the flow. Each outcome (completion, protocol or runtime error, timeout, expiry) goes out as a
 * local "challengesFinished" broadcast with a "result" extra, and the activity finishes; failures
 * also send an error message through ChallengeClient.sendError. TransactionContext is the shared
 * state: it holds the sequence counter, expiry time, cached images and last accepted response. It
 * is saved across recreation so the last challenge can be redrawn without a new request.
 */
package com.privador.android.sdk;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;

import threeds.spec.sdk.ui.customization.ButtonType;

public class ChallengeFlowActivity extends AppCompatActivity
{

    /**
     * Null until the first not-completed response is handled; onSaveInstanceState saves its state
     * only when it is set.
     */
    protected ChallengeFragment challengeFragment;

    private ProgressDialog progressDialog;
    /**
     * Handles received ChallengeResponse message
     */
    private ChallengeClient.ChallengeCallback responseCallback;
    /**
     * A timeout handler for the timeout occurred or transaction expired scenarios
     */
    private TimeoutHandler timeoutHandler;

    /**
     * Must be present in the launching intent's extras under "transactionContext", or in the saved
     * bundle on recreation; every request, error message and expiry check reads it.
     */
    private TransactionContext transactionContext;

    /**
     * Alert dialog which is shown when the app's state was lost
     */
    AlertDialog appLostDialog;

    /**
     * State restored from the bundle that is waiting to be applied. handleChallengeState hands it
     * to the first fragment it builds and then clears it, so later fragments start fresh.
     */
    private Fragment.SavedState savedFragmentState;

    /**
     * Cancel button displayed in the Toolbar
     */
    Button cancelButton;

    @Override
    protected void onCreate(Bundle UIState)
    {
        // Passing null stops the framework from restoring fragments itself; the challenge
        // fragment's state is restored by hand through savedFragmentState instead.
        super.onCreate(null);

        responseCallback = new ResponseCallback();
        timeoutHandler = new TimeoutHandler();
        if (UIState == null)
        {
            // On a fresh start the context comes from the intent, so launching without that extra
            // fails here with a NullPointerException or ClassCastException.
            transactionContext = (TransactionContext) getIntent().getExtras().
                    get("transactionContext");
        }
        else
        {
            transactionContext = (TransactionContext) UIState.
                    get("transactionContext");
            savedFragmentState = (Fragment.SavedState) UIState.get("fragmentSavedState");
        }

        transactionContext.setStateListener(new StateListener(this, transactionContext.getSdkTransactionId()));
        transactionContext.getUiCustomization().setActivity(this);

        setContentView(R.layout.activity_three_ds_challenge);
        getSupportActionBar().setTitle(R.string.app_name);

        if(transactionContext.isSecureWindow()) {
            // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        // Nobody received "checkState", so the app's state was lost
        if (!LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("checkState")))
        {
            // LocalBroadcastManager.sendBroadcast returns false when no receiver is registered,
            // which is the case handled here.
            ChallengeClient.sendError(ErrorMessageFactory.create(transactionContext, ErrorCode.TRANSIENT_SYSTEM_FAILURE, getString(R.string.msg_app_lost_state)));
            showAppLostStateDialog();
        }
        else
        {
            // if there is a stored challenge response, we don't need to request it again
            if (transactionContext.getLastResponse() == null)
            {
                // The progress dialog stays up until ResponseCallback or a timeout dismisses it.
                showProgressDialog();
                ChallengeClient.sendRequest(RequestBuilder.create(transactionContext), responseCallback);
            }
            else
            {
                try
                {
                    // The stored response already passed the expiry and sequence checks when it
                    // first arrived, and the counter was advanced then. It is therefore passed
                    // straight to handleChallengeState rather than through handleResponse.
                    handleChallengeState((ChallengeResponse) ResponseMessage.parseResponse(transactionContext.getLastResponse(),
                            "application/jose; charset=UTF-8", transactionContext));
                }
                catch (Exception e)
                {
                    ErrorCode error = ErrorCode.GENERIC_SDK_ERROR;
                    broadcastRuntimeError(error.getCode(), error.getMessage());
                    ChallengeClient.sendError(ErrorMessageFactory.create(transactionContext, error, e.getMessage()));
                    // broadcastRuntimeError has already called finish(); a second call does no
                    // harm.
                    finish();
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.three_ds_cancel_menu, menu);
        cancelButton = (Button) menu.findItem(R.id.cancel_menu_btn).getActionView();
        cancelButton.setText(R.string.cancel_btn);
        cancelButton.setBackgroundColor(Color.TRANSPARENT);
        // Takes the toolbar title's color before customization, so a CANCEL button customization
        // can still override it.
        cancelButton.setTextColor(getToolbarTitle().getCurrentTextColor());
        transactionContext.getUiCustomization().applyButton(cancelButton, ButtonType.CANCEL);
        transactionContext.getUiCustomization().setActivity(this);
        cancelButton.setOnClickListener(new CancelClickListener(this));

        return true;
    }

    @Override
    public void onBackPressed()
    {
        // Back does not close the activity directly; it sends a cardholder cancel request, and
        // CancelCallback handles the reply.
        sendCancelRequest(CancelReason.CANCEL_BY_CARDHOLDER);
    }

    @Override
    protected void onSaveInstanceState(Bundle UIState)
    {
        super.onSaveInstanceState(UIState);
        // TransactionContext is stored as a Serializable, so everything it holds must be
        // serializable to survive recreation.
        UIState.putSerializable("transactionContext", transactionContext);
        if (challengeFragment != null)
        {
            Fragment.SavedState state = getSupportFragmentManager().saveFragmentInstanceState(challengeFragment);
            UIState.putParcelable("fragmentSavedState", state);
        }
    }

    @Override
    protected void onStop()
    {
        // Dialogs are dismissed whenever the activity stops. showProgressDialog reuses the same
        // instance if it is needed again.
        dismissDialogs();
        super.onStop();
    }

    /**
     * Handles the ChallengeResponse message from ACS server
     *
     * @param response parsed challenge response
     */
    private void handleChallengeState(ChallengeResponse response)
    {
        // Any indicator other than NOT_COMPLETED counts as finished, and its transStatus is
        // reported as the result.
        if (response.getCompletionIndicator() == ChallengeCompletionIndicator.NOT_COMPLETED)
        {
            // Images are copied into the context only while one is still missing. Once both are
            // cached, later responses do not replace them.
            if (transactionContext.getIssuerImage() == null || transactionContext.getPaymentSystemImage() == null)
            {
                storeChallengeData(response);
            }

            challengeFragment = createChallengeFragment(transactionContext, response);
            // The listener records the UI type of this response, which decides how submitted input
            // is encoded in the next request.
            challengeFragment.setListener(new SubmitListener(response.getUiType()));

            if (savedFragmentState != null)
            {
                challengeFragment.setSavedState(savedFragmentState);
                savedFragmentState = null;
            }

            showFragment(challengeFragment);
        }
        else
        {
            // challenge completed
            Intent intent = new Intent("challengesFinished");
            intent.putExtra("result", response.getTransStatus().toString());
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            finish();
        }
    }

    /**
     * Verifies the sequence count
     *
     * @param response the challenge response
     * @throws SequenceException if the sequence number doesn't match
     */
    private void verifySequence(ChallengeResponse response) throws SequenceException
    {
        // The context's counter must equal the ACS counter in the response, then it moves up by
        // one. For example, with a context value of 0 a response carrying 0 passes and sets it to
        // 1, so the next response must carry 1. Any other value throws, and ResponseCallback
        // reports it as DATA_DECRYPTION_FAILURE.
        if (transactionContext.getSequenceNumber() != response.getAcsCounterAtoSValue())
        {
            throw new SequenceException();
        }
        transactionContext.setSequenceNumber(transactionContext.getSequenceNumber() + 1);
    }

    /**
     * Shows challenge fragment in the container.
     *
     * @param fragment the fragment to show
     */
    private void showFragment(Fragment fragment)
    {
        // replace() swaps out any earlier challenge fragment in R.id.container, so only one is
        // shown at a time.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    /**
     * Handles the received error details
     *
     * @param error the received error message
     */
    private void broadcastErrorDetails(ErrorDetails error)
    {
        broadcastProtocolError(error.getErrorCode(), error.getErrorDescription(), error.getErrorDetail());
    }

    /**
     * Broadcasts protocol error during the challenge flow process.
     *
     * @param errorCode error code
     * @param errorMessage error message
     * @param details error details
     */
    private void broadcastProtocolError(String errorCode, String errorMessage, String details)
    {
        Intent intent = new Intent("challengesFinished");
        // The protocol error broadcast also carries "error_code", "msg" and "detail" extras; the
        // runtime variant below has no "detail".
        intent.putExtra("result", ResultStatus.PROTOCOL_ERROR.toString());
        intent.putExtra("error_code", errorCode);
        intent.putExtra("msg", errorMessage);
        intent.putExtra("detail", details);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        finish();
    }

    /**
     * Broadcasts runtime error which occurs during the challenge flow
     *
     * @param errorCode error code
     * @param errorMessage error message
     */
    private void broadcastRuntimeError(String errorCode, String errorMessage)
    {
        Intent intent = new Intent("challengesFinished");
        intent.putExtra("result", ResultStatus.RUNTIME_ERROR.toString());
        intent.putExtra("error_code", errorCode);
        intent.putExtra("msg", errorMessage);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        // Every broadcast helper finishes the activity, so nothing after a call to one can expect
        // the activity to stay open.
        finish();
    }

    /**
     * Reports error
     *
     * @param error error code
     * @param message error message
     */
    private void reportRuntimeError(String error, String message)
    {
        broadcastRuntimeError(error, message);
    }


    private void sendCancelRequest(CancelReason cancelReason)
    {
        // The progress dialog shown here is only dismissed when CancelCallback dismisses it.
        showProgressDialog();
        RequestBuilder builder = RequestBuilder.create(transactionContext);
        builder.setCancelReason(cancelReason.getCode());
        ChallengeClient.sendRequest(builder, new CancelCallback(this));
    }

    /**
     * Returns collection of items separated by comma
     *
     * @param errorDetails collection of error details
     * @return a comma separated string
     */
    private String joinWithComma(Collection<String> errorDetails)
    {
        // Items are joined with ", " and no trailing separator, so ["a", "b", "c"] gives "a, b, c"
        // and an empty collection gives "".
        StringBuilder details = new StringBuilder();
        Iterator<String> it = errorDetails.iterator();
        while (it.hasNext())
        {
            details.append(it.next());
            if (it.hasNext())
            {
                details.append(", ");
            }
        }
        return details.toString();
    }

    /**
     * Creates challenge fragment according to the challenge type of the response.
     * The fragment is initialized and is ready to add.
     *
     * @param transactionContext the transaction context
     * @param response the challenge response
     *
     * @return implementation of the ChallengeFragment
     */
    protected ChallengeFragment createChallengeFragment(TransactionContext transactionContext, ChallengeResponse response)
    {
        // Left protected so a subclass can return its own fragment types. Any type other than
        // TEXT, SINGLE_SELECT, MULTI_SELECT or OOB, including null, gets the HTML fragment. The
        // fields below are set directly, not through arguments.
        final ChallengeType type = response.getUiType();
        ChallengeFragment fragment;
        if (type == ChallengeType.TEXT)
        {
            fragment = new TextChallengeFragment();
        }
        else if (type == ChallengeType.SINGLE_SELECT)
        {
            fragment = new SingleSelectFragment();
        }
        else if (type == ChallengeType.MULTI_SELECT)
        {
            fragment = new MultiSelectFragment();
        }
        else if (type == ChallengeType.OOB)
        {
            fragment = new OobFragment();
        }
        else
        {
            // html is default
            fragment = new HtmlChallengeFragment();
        }
        fragment.challengeType = type;
        fragment.transactionContext = transactionContext;
        fragment.challengeResponse = response;
        fragment.uiCustomization = transactionContext.getUiCustomization();
        return fragment;
    }

    private void storeChallengeData(ChallengeResponse response)
    {
        // Each image is set only if the context lacks it and the response supplies one, so a
        // missing image in one response never clears a cached one.
        if (transactionContext.getIssuerImage() == null && response.getIssuerImage() != null)
        {
            transactionContext.setIssuerImage(response.getIssuerImage());
        }
        if (transactionContext.getPaymentSystemImage() == null && response.getPaymentSystemImage() != null)
        {
            transactionContext.setPaymentSystemImage(response.getPaymentSystemImage());
        }
    }

    /**
     * Shows a dialog which informs that the app's state was lost
     */
    private void showAppLostStateDialog()
    {
        AlertDialog.Builder builder =
                new AlertDialog.Builder(this)
                        .setMessage(getString(R.string.dialog_msg_app_lost_state, transactionContext.getAppName()));

        builder.setPositiveButton(getString(R.string.btn_back_to_app),
                new BackToAppListener(this));

        appLostDialog = builder.create();
        appLostDialog.setTitle(getString(R.string.dialog_title_app_lost_state));
        // The dialog can only be closed through its button, which is handled by BackToAppListener.
        appLostDialog.setCanceledOnTouchOutside(false);
        appLostDialog.setCancelable(false);
        appLostDialog.show();
    }


    class SubmitListener implements ChallengeFragment.Listener
    {
        /**
         * Fixed when the fragment is created and decides which RequestBuilder field carries the
         * cardholder's input.
         */
        final ChallengeType type;

        SubmitListener(ChallengeType type)
        {
            this.type = type;
        }

        @Override
        public void onConfirm()
        {
            // A confirmation skips the expiry check done in onInputSubmitted and always sends the
            // value "Y".
            showProgressDialog();
            RequestBuilder builder = RequestBuilder.create(transactionContext);
            builder.setConfirmation("Y");
            ChallengeClient.sendRequest(builder, responseCallback);
        }

        @Override
        public void onInputSubmitted(String input)
        {
            // An expired transaction sends no request; it is reported as TIMEOUT and the activity
            // finishes.
            if (transactionContext.getExpiryTime() < System.currentTimeMillis())
            {
                timeoutHandler.onTransactionExpired();
            }
            else
            {
                showProgressDialog();
                RequestBuilder builder = RequestBuilder.create(transactionContext);
                if (type == ChallengeType.OOB)
                {
                    // For OOB only the continue flag is sent, and input is ignored. For HTML the
                    // input goes in as HTML data; every other type sends it as user input.
                    builder.setOobContinued(true);
                }
                else if (type == ChallengeType.HTML)
                {
                    builder.setHtmlData(input);
                }
                else
                {
                    builder.setUserInput(input);
                }
                ChallengeClient.sendRequest(builder, responseCallback);
            }
        }
    }


    private void showProgressDialog()
    {
        // The dialog is created once, on first use, and then shown again each time it is needed.
        // It cannot be cancelled, so the user waits for the reply.
        if (progressDialog == null)
        {
            progressDialog = new LoadingDialog(this);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }


    final void dismissProgressDialog()
    {
        if (progressDialog != null)
        {
            progressDialog.dismiss();
        }
    }

    private void dismissAlertDialog()
    {
        if (appLostDialog != null)
        {
            appLostDialog.dismiss();
        }
    }

    private void dismissDialogs()
    {
        dismissProgressDialog();
        dismissAlertDialog();
    }

    class ResponseCallback extends ErrorCallback
    {
        @Override
        public void onResponseReceived(String response, String responseContentType)
        {
            try
            {
                ResponseMessage responseMessage =
                        ResponseMessage.parseResponse(response, responseContentType, transactionContext);
                MessageType mt = responseMessage.getMessageTypeEnum();

                // Validation runs before the message type is trusted. Only a valid message reaches
                // handleResponse or broadcastErrorDetails.
                final ResultValidator v = responseMessage.validate(ChallengeFlowActivity.this, transactionContext);
                if (v.isValid())
                {
                    if (mt == MessageType.C_RES)
                    {
                        // Stored before it is handled, so a recreated activity can replay it from
                        // onCreate without sending a new request.
                        transactionContext.setLastResponse(response);
                        handleResponse((ChallengeResponse) responseMessage);
                    }
                    else
                    {
                        // A valid message that is not C_RES is treated as ErrorDetails, and the
                        // cast fails for any other class.
                        broadcastErrorDetails((ErrorDetails) responseMessage);
                    }
                }
                else
                {
                    ErrorCode errorCode = v.getErrorCode();
                    String details = joinWithComma(v.getInvalidElements());
                    broadcastProtocolError(errorCode.getCode(), errorCode.getMessage(), details);

                    // No error message is sent back when the invalid message was itself an ERROR.
                    // When the type could not be found, the error goes out without a message type.
                    if (mt != MessageType.ERROR)
                    {
                        ErrorMessageFactory errorMessageFactory =
                                ErrorMessageFactory.create(transactionContext, errorCode, details);

                        if (mt != null)
                        {
                            errorMessageFactory.setMessageType(mt.getValue());
                        }
                        ChallengeClient.sendError(errorMessageFactory);
                    }
                }
            }
            catch (SequenceException | DecryptionException e)
            {
                ErrorCode errorCode = ErrorCode.DATA_DECRYPTION_FAILURE;
                broadcastProtocolError(errorCode.getCode(), errorCode.getMessage(), e.getMessage());
                ChallengeClient.sendError(ErrorMessageFactory.create(transactionContext, errorCode, e.getMessage()));
            }
            catch (UnrecognisedMessageException e)
            {
                ErrorCode errorCode = ErrorCode.MESSAGE_NOT_RECOGNISED;
                broadcastRuntimeError(errorCode.getCode(), errorCode.getMessage());
                ChallengeClient.sendError(ErrorMessageFactory.create(transactionContext, errorCode, getString(R.string.msg_invalid_formatted)));
            }
            catch (Exception e)
            {
                ErrorCode error = ErrorCode.GENERIC_SDK_ERROR;
                reportRuntimeError(error.getCode(), error.getMessage());
                ChallengeClient.sendError(ErrorMessageFactory.create(transactionContext, error, e.getMessage()));
            }
            // Reached after the try block and after each catch, so the dialog is dismissed
            // whatever the outcome.
            dismissProgressDialog();
        }

        @Override
        public void onIoFailure(Exception e)
        {
            dismissProgressDialog();
            // Only an IOException counts as a connection failure; any other exception is reported
            // as a generic SDK error.
            ErrorCode error = e instanceof IOException
                                ? ErrorCode.SYSTEM_CONNECTION_FAILURE
                                : ErrorCode.GENERIC_SDK_ERROR;
            reportRuntimeError(error.getCode(), error.getMessage());
            ChallengeClient.sendError(ErrorMessageFactory.create(transactionContext, error, e.getMessage()));
        }
    }

    /**
     * Expiry is checked before the sequence, so an expired response leaves the counter unchanged.
     */
    private void handleResponse(ChallengeResponse response) throws SequenceException
    {
        if (transactionContext.getExpiryTime() < System.currentTimeMillis())
        {
            timeoutHandler.onTransactionExpired();
        }
        else
        {
            verifySequence(response);
            handleChallengeState(response);
        }
    }

    class TimeoutHandler
    {
        /**
         * Client errors arrive here through ErrorCallback. They are broadcast as RUNTIME_ERROR
         * with SYSTEM_CONNECTION_FAILURE, but the error message sent uses TRANSACTION_TIMED_OUT.
         */
        public void onTimeout()
        {
            dismissDialogs();
            broadcastResult(ResultStatus.RUNTIME_ERROR);
            sendTimeoutResult("Timeout occurred!");
        }

        public void onTransactionExpired()
        {
            dismissDialogs();
            // Expiry is broadcast as TIMEOUT with no error code or message extras.
            broadcastResult(ResultStatus.TIMEOUT);
            sendTimeoutResult(ErrorCode.TRANSACTION_TIMED_OUT.getMessage());
        }

        /**
         * Broadcasts the given result and finishes the activity
         *
         * @param status result code
         */
        private void broadcastResult(ResultStatus status)
        {
            Intent intent = new Intent("challengesFinished");
            intent.putExtra("result", status.toString());
            if (status == ResultStatus.RUNTIME_ERROR)
            {
                intent.putExtra("msg", "Timeout occurred!");
                intent.putExtra("error_code", ErrorCode.SYSTEM_CONNECTION_FAILURE.getCode());
            }
            LocalBroadcastManager.getInstance(ChallengeFlowActivity.this).sendBroadcast(intent);
            finish();
        }

        /**
         * Sends a transaction timed out error message
         *
         * @param message additional message
         */
        private void sendTimeoutResult(final String message)
        {
            ChallengeClient.sendError(ErrorMessageFactory.create(transactionContext, ErrorCode.TRANSACTION_TIMED_OUT, message));
        }
    }

    abstract class ErrorCallback implements ChallengeClient.ChallengeCallback
    {
        @Override
        public void onError(Exception e)
        {
            // Every client error, whatever its cause, goes down the timeout path.
            timeoutHandler.onTimeout();
        }
    }

    TextView getToolbarTitle()
    {
        // Assumes the first child of the action bar toolbar is its title TextView; any other view
        // there makes the cast throw ClassCastException.
        return (TextView) ((Toolbar) findViewById(R.id.action_bar)).getChildAt(0);
    }
}
