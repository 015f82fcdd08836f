package sdk.threeds.client;

import android.app.Activity;
import android.app.AlertDialog;

import app.bind.AccountRequest;
import app.bind.CallbackRecord;
import app.bind.ColorValue;
import app.bind.ProtocolVersion;
import app.bind.MessageType;
import app.bind.AuthRequest;
import app.bind.CompletionEvent;
import app.bind.AuthenticationRequest;
import app.bind.TransStatus;
import app.bind.ErrorMessage;
import app.bind.ErrorCode;
import app.bind.StringField;
import app.bind.Category;
import app.bind.Acceptor;
import sdk.threeds.bind.errors.MessageParseException;
import sdk.threeds.bind.types.StatusMessage;
import sdk.threeds.bind.types.StatusCode;

import threeds.ui.AuthRequestData;
import threeds.ui.ChallengeTransaction;
import threeds.ui.PublicKeyMismatchException;
import threeds.ui.TransactionCreationException;
import threeds.ui.InvalidInputException;
import threeds.ui.ThreeDsClient;

import threeds.request.ChallengeRequest;
import threeds.request.HttpConnectionFactory;
import threeds.request.SessionState;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Drives one 3DS flow: an optional pre-authentication to learn the directory server ID, then the
 * authentication request, then either a frictionless result or a challenge whose outcome is posted
 * back. Results go to the buses of authCallbacks, and failures go to resultEmitter as
 * ErrorMessage.
 */
public final class ChallengeController
{
    private final ThreeDsApiClient httpClient;
    final SessionState authCallbacks;
    private final Activity activity;
    final Acceptor<ErrorMessage> resultEmitter;
    private final String serverHost;
    /**
     * Seconds. It is the HTTP timeout and, cast to int, also the challenge timeout, so a value
     * above Integer.MAX_VALUE wraps in the cast.
     */
    private long timeoutSeconds;
    /**
     * Set only by createTransaction. Handlers that close it assume startTransaction got past
     * createTransaction.
     */
    ChallengeTransaction transaction;
    private AlertDialog dialog;
    /**
     * Fixed at 2.1 for created transactions and challenge parameters. buildAuthRequest copies the
     * version from the response instead.
     */
    private static final String protocolVersion = ProtocolVersion.VERSION_2_1.toString();

    public ChallengeController(String host,
                              Activity activity,
                              SessionState mAuthCallbacks,
                              HttpConnectionFactory httpFactory)
    {
        this.serverHost = host;
        this.activity = activity;
        this.authCallbacks = mAuthCallbacks;
        // default until startAuthentication supplies a timeout
        this.timeoutSeconds = 30;

        this.resultEmitter = this.authCallbacks.getErrorBus().getAcceptor();
        this.httpClient = new ThreeDsApiClient(httpFactory);
    }

    /**
     * Copies from the authentication response the IDs, device info and protocol version that the
     * challenge screen needs.
     */
    private AuthRequestData buildAuthRequest(AccountRequest aRes)
    {
        final AuthRequestData authRequest = new AuthRequestData(null, null, null, null, 15, null);

        final String acsTransId = aRes.getAcsTransID().getValue();
        authRequest.setAcsTransID(acsTransId);

        final String deviceInfo = aRes.getAcsSignedContent();
        authRequest.setDeviceInfo(deviceInfo);

        final String threeDSServerTransID = aRes.getThreeDSServerTransID().getValue();
        authRequest.setThreeDSServerTransID(threeDSServerTransID);

        final String protocolVersion = aRes.getAcsReferenceNumber();
        authRequest.setProtocolVersion(protocolVersion);

        return authRequest;
    }

    /**
     * Null-checked because createDialog may return null. The field is not cleared, so repeated
     * calls dismiss the same dialog.
     */
    void dismissDialog()
    {
        final AlertDialog current = this.dialog;
        if (current != null)
        {
            current.dismiss();
        }
    }

    /**
     * Handles the authentication response according to its transaction status.
     */
    void handleAuthResponse(final AccountRequest aRes, final String api)
    {
        // Every parsed response reaches the channel bus before validation, so observers also see
        // invalid ones.
        authCallbacks.getChannelBus().getAcceptor().accept(aRes);

        if (!aRes.isValid())
        {
            resultEmitter.accept(errorFactory.createErrorMessage(StatusMessage.A_RES_ERROR, null));

        }
        else
        {
            final TransStatus tStatus = aRes.getTransStatus();
            // Only Y and C continue. Every other status, including null, takes the error branch.
            if(Intrinsics.areEqual(tStatus, TransStatus.STATUS_Y))
            {
                // frictionless flow: authenticated without a challenge

                transaction.close();
                // Frictionless success is reported as a record carrying only the status.
                final CallbackRecord authRecord = new CallbackRecord();
                authRecord.setTransStatus(TransStatus.STATUS_Y);

                authCallbacks.getProcessBus().getAcceptor().accept(authRecord);
            }
            else if (Intrinsics.areEqual(tStatus, TransStatus.STATUS_C))
            {
                final AuthRequestData authRequest = buildAuthRequest(aRes);
                presentChallenge(authRequest, api);

            }
            else
            {
                // The status reported depends on whether the response said a challenge was
                // required.
                final StatusCode _err = aRes.isChallengeRequired()
                        ? StatusMessage.CHALLENGE_FAILURE
                        : StatusMessage.AUTHENTICATION_FAILURE;

                final ErrorMessage sErr = new ErrorMessage();
                sErr.setErrorCode(ErrorCode.CODE_403);
                sErr.setErrorComponent(Category.CODE_S);
                sErr.setErrorMessageType(MessageType.AUTH_RESPONSE);
                sErr.setErrorDescription(StatusMessage.AUTH_RESPONSE_ERROR.toString());
                sErr.setErrorDetail(_err.toString());

                sErr.setAcsTransID(aRes.getAcsTransID());
                sErr.setDsTransID(aRes.getDsTransID());
                sErr.setThreeDSServerTransID(aRes.getThreeDSServerTransID());

                final StringField sdkTransID = aRes.getSdkTransID();
                sErr.setSdkTransID(sdkTransID);

                resultEmitter.accept(sErr);
            }

        }
    }

    /**
     * Sends the challenge result once the challenge has completed.
     */
    void handleChallengeCompletion(final AuthRequestData  authRequest,
                                   final CompletionEvent  event,
                                   final String           sdkReference)
    {
        // Starts with an empty body. populateChallengeRequest fills the payload from the auth
        // request data.
        final ChallengeRequest req = new ChallengeRequest("");
        ThreeDsApiClient.Companion.populateChallengeRequest(req, authRequest, protocolVersion);

        final Map<String, Object> payload = req.getPayload();

        // challengeCompletionInd marks the challenge finished. handleNotAuthenticated sends the
        // same message without it and with status N.
        payload.put("transStatus", event.getTransactionStatus());
        payload.put("challengeCompletionInd",
                ColorValue.YES.toString());

        sendChallengeMessage(req, sdkReference);
    }

    private void presentChallenge(final AuthRequestData authRequest, final String sdkReference)
    {
        // A key mismatch is emitted as an error rather than thrown, so the caller returns
        // normally.
        try
        {
            transaction.startChallenge(
                    activity, authRequest, new ChallengeEventHandler(this, authRequest, sdkReference), (int)timeoutSeconds
            );
        }
        catch (final PublicKeyMismatchException ex)
        {
            resultEmitter.accept(errorFactory.createErrorMessage(StatusMessage.SDK_PUBLIC_KEY_MISMATCH, null));
        }
    }

    /**
     * Returns false after emitting exactly one error. On true, transaction is set and its dialog,
     * if any, is showing.
     */
    private boolean createTransaction(final ThreeDsClient client, final String sdkReference)
    {

        try {
            transaction = client.getThreeDsService().createChallengeTransaction(sdkReference, protocolVersion);
            // The dialog is shown before the request is sent and is dismissed by the response
            // callbacks.
            dialog      = transaction.createDialog(activity);

            if (dialog != null)
            {
                dialog.show();
            }
            return true;

        } catch (final TransactionCreationException ex)
        {
            resultEmitter.accept(errorFactory.createErrorMessage(StatusMessage.CREATE_TRANSACTION_FAILURE, null));
        }
        catch (final PublicKeyMismatchException | InvalidInputException ex)
        {
            resultEmitter.accept(errorFactory.createErrorMessage(ex.getMessage(), null));
        }

        return false;
    }

    void startTransaction(final ThreeDsClient client, final String api, final String sdkReference, final StringField stsReason)
    {

        // Any failure has already been emitted inside createTransaction.
        if (!createTransaction(client, sdkReference)) return;

        final AuthRequest authReq = transaction.getAuthRequest();

        // "%02d" pads to at least two digits: a timeout of 5 gives "05", 30 gives "30" and 120
        // gives "120".
        final Object[] args = new Object[] { timeoutSeconds };

        final String actualString     = String.format("%02d", Arrays.copyOf(args, args.length));

        authReq.setSdkMaxTimeout( actualString );
        if (stsReason != null) {
            authReq.setThreeDSServerTransID(stsReason.getValue());
        } else {
            authReq.setThreeDSServerTransID(null);
        }

        // The request goes to the channel sink before its data is validated.
        this.authCallbacks.getChannelBus().getChannelAcceptor().accept(authReq);

        final String aReqData = authReq.getData();

        // When the data fails validation, nothing is posted and no error is emitted here.
        if(UrlUtilsKt.validateJsonMap$sdk_impl_release(aReqData, authCallbacks))
        {
            final ChallengeRequest message = new ChallengeRequest(aReqData);
            authCallbacks.getChallengeChannel().getChannelAcceptor().accept(message);

            final String jsonMessage = message.toJson();
            // A null JSON body skips the post, so no callback runs and no error is emitted.
            if (jsonMessage != null)
            {
                final Map<String,String> headers = message.getFields();
                httpClient.sendChallengeRequest(
                        serverHost, headers, api, timeoutSeconds,jsonMessage,new AuthResponseCallback(this, message, api));
            }

        }

    }

    /**
     * Reports status N through the same challenge-result message that completion uses.
     */
    void handleNotAuthenticated(AuthRequestData authRequest,
                                String sdkReference)
    {
        final ChallengeRequest req = new ChallengeRequest("");
        ThreeDsApiClient.Companion.populateChallengeRequest(req, authRequest, protocolVersion);

        final Map<String, Object> payload = req.getPayload();

        payload.put("transStatus", TransStatus.STATUS_N.toString());

        sendChallengeMessage(req, sdkReference);
    }

    /**
     * Posts a challenge result message to the server.
     */
    private void sendChallengeMessage(final ChallengeRequest message,
                                      final String           sdkReference)
    {

        // Published before serialisation, so observers see the message even when toJson returns
        // null and nothing is sent.
        authCallbacks.getChallengeChannel().getChannelAcceptor().accept(message);

        final String jsonMessage = message.toJson();
        if (jsonMessage != null)
        {
            final Map<String,String> headers = message.getFields();
            httpClient.sendFinalChallengeResponse(
                    serverHost,
                    headers,
                    sdkReference,
                    timeoutSeconds,
                    jsonMessage,
                    new ResultCallback(this, message, sdkReference));
        }
    }

    /**
     * Starts the authentication. With a known <code>dsId</code> the transaction starts right
     * away, otherwise the server is asked first and <code>ServerVersionCallback</code>
     * continues with its response.
     */
    public void startAuthentication(final ThreeDsClient sdk, final String api, final String dsId, final long timeout)
    {
        // Must be stored first, because startTransaction and every later request read it.
        this.timeoutSeconds = timeout;

        final Acceptor emitter = authCallbacks.getVoidBus().getAcceptor();
        authCallbacks.getVoidBus().getChannelAcceptor().accept(null);

        // A known dsId is used as both sdkAppID and SDK reference. With null, the
        // pre-authentication response supplies it through ServerVersionCallback.
        if (dsId != null) {
            final AuthenticationRequest request = new AuthenticationRequest();
            request.setDsIdentifier(dsId);
            emitter.accept(request);

            startTransaction(sdk, api, dsId, null);
        }
        else
        {
            final ChallengeRequest req = new ChallengeRequest("");
            authCallbacks.getChallengeChannel().getChannelAcceptor().accept(req);

            final String jsonMessage = req.toJson();
            if (jsonMessage != null)
            {
                final Map<String,String> headers = req.getFields();
                httpClient.sendInit(
                        serverHost,
                        headers,
                        api,
                        timeoutSeconds,
                        jsonMessage,
                        new ServerVersionCallback(
                                this,
                                req,
                                api,
                                emitter,
                                sdk)
                );
            }
        }
    }

    /**
     * Utility class used for creating ErrorMessage instances from Strings or predefined instances
     * of the <code>StatusMessage</code>, and for reading them from response data.
     */
    public static final class ErrorFactory
    {
        /**
         * The only instance is errorFactory.
         */
        private ErrorFactory() { }

        public final ErrorMessage createErrorMessage(final StatusMessage statusMsg, final AccountRequest aRes)
        {
            return createErrorMessage(statusMsg.toString(), aRes);
        }

        /**
         * Builds a client-side (category C) 403 error. aRes may be null, which leaves its IDs and
         * description null.
         */
        public final ErrorMessage createErrorMessage(final String messageVersion, final AccountRequest aRes)
        {
            final ErrorMessage err = new ErrorMessage();
            err.setErrorCode(ErrorCode.CODE_403);
            err.setErrorComponent(Category.CODE_C);
            err.setMessageType(MessageType.ERROR);
            err.setErrorDescription(StatusMessage.SDK_ERROR.toString());
            err.setErrorDetail(messageVersion);

            err.setAcsTransID(aRes != null ? aRes.getAcsTransID() : null);
            err.setDsTransID(aRes != null ? aRes.getDsTransID() : null);
            err.setThreeDSServerTransID(aRes != null ? aRes.getThreeDSServerTransID() : null);

            err.setSdkTransID(aRes != null ? aRes.getSdkTransID() : null);

            return err;
        }

        /**
         * Returns null when the map does not parse or lacks both fields. Callers take null to mean
         * the body should be read as a regular response.
         */
        public final ErrorMessage parseErrorMessage(final Map<String, ? extends Object> data)
        {
            try
            {
                final ErrorMessage err = ErrorMessage.fromMap((Map<String, Object>)data);

                // data carrying neither of these fields is not an error message
                final CharSequence serverTransId = err.getErrorDescription();
                // An empty string counts as absent. The map is rejected only when both fields are
                // null or empty.
                if (serverTransId == null || serverTransId.length() == 0)
                {
                    final CharSequence messageVersion = err.getErrorDetail();
                    if (messageVersion == null || messageVersion.length() == 0)
                    {
                        return null;
                    }
                }
                return err;
            }
            catch (final MessageParseException ex)
            {
                // Parse failures are swallowed, and the caller then reads the same map as a
                // regular response.
                return null;
            }
        }

    }

    public static final ErrorFactory errorFactory = new ErrorFactory();


}
