/*
 * Coordinates the HTTP client, the SDK transaction and four callback classes for one
 * authentication. startAuthentication stores the timeout, then either calls startTransaction
 * directly or sends a pre-authentication request whose ServerVersionCallback calls it later.
 * startTransaction creates the transaction and dialog and sends the authentication request, and
 * AuthResponseCallback feeds the reply to handleAuthResponse. A challenge reports through
 * ChallengeEventHandler, and the final message from sendChallengeMessage is answered in
 * ResultCallback. The transaction, dialog and timeoutMinutes fields are the state shared along
 * this path, so createTransaction must set transaction before any handler that closes it runs.
 */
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

import java.util.Map;

/**
 * Drives one 3DS flow: an optional pre-authentication to learn the directory server ID, then the
 * authentication request, then either a frictionless result or a challenge whose outcome is posted
 * back. Results go to the buses of authCallbacks, and failures go to errorAcceptor as
 * ErrorMessage.
 */
public final class ChallengeController
{
    /**
     * Sends the pre-authentication, authentication and final challenge requests, and each
     * completes through a callback object that holds this controller.
     */
    private final ThreeDsApiClient httpClient;
    /**
     * Package-private so the callbacks can publish raw bodies and records on its buses and pass it
     * to validateJsonMap.
     */
    final SessionState authCallbacks;
    private final Activity activity;
    /**
     * The error bus acceptor, cached at construction. Most failures found by this controller and
     * its callbacks go here. A failed final challenge request is the exception: ResultCallback
     * reports it on the process bus as status N.
     */
    final Acceptor<ErrorMessage> errorAcceptor;
    private final String serverHost;
    /**
     * Minutes. It is the HTTP timeout and, cast to int, also the challenge timeout, so a value
     * above Integer.MAX_VALUE wraps in the cast.
     */
    private long timeoutMinutes;
    /**
     * Set by createTransaction and used by startTransaction, handleAuthResponse, presentChallenge,
     * ChallengeEventHandler and ResultCallback. It is null until the first successful
     * createTransaction.
     */
    ChallengeTransaction transaction;
    /**
     * Created together with the transaction and shown at once when non-null.
     */
    private AlertDialog dialog;
    /**
     * Fixed at 2.1 for created transactions and the final challenge message.
     */
    private static final String protocolVersion = ProtocolVersion.VERSION_2_1.toString();

    public ChallengeController(String host,
                              Activity activity,
                              SessionState authCallbacks,
                              HttpConnectionFactory httpFactory)
    {
        this.serverHost = host;
        this.activity = activity;
        this.authCallbacks = authCallbacks;
        // default until startAuthentication supplies a timeout
        this.timeoutMinutes = 30;

        this.errorAcceptor = this.authCallbacks.getErrorBus().getAcceptor();
        this.httpClient = new ThreeDsApiClient(httpFactory);
    }

    /**
     * Copies from the authentication response the IDs, ACS signed content and ACS reference number
     * that the challenge screen needs.
     */
    private AuthRequestData buildAuthRequest(AccountRequest aRes)
    {
        // Every constructor argument except the fifth is null. The setters below then fill in the
        // values the challenge reads from aRes.
        final AuthRequestData authRequest = new AuthRequestData(null, null, null, null, 15, null);

        // The two transaction IDs are wrapped values, so their getValue is stored. The signed
        // content and reference number are stored as returned.
        authRequest.setAcsTransID(aRes.getAcsTransID().getValue());

        authRequest.setAcsSignedContent(aRes.getAcsSignedContent());

        authRequest.setThreeDSServerTransID(aRes.getThreeDSServerTransID().getValue());

        authRequest.setAcsRefNumber(aRes.getAcsReferenceNumber());

        return authRequest;
    }

    void dismissDialog()
    {
        // Does nothing when no dialog was created, so callbacks can call it on any path.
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
        // Published before the validity check, so observers of the channel bus also receive
        // invalid responses.
        authCallbacks.getChannelBus().getAcceptor().accept(aRes);

        if (!aRes.isValid())
        {
            // aRes is not passed to the factory, so this error carries no IDs.
            errorAcceptor.accept(errorFactory.createErrorMessage(StatusMessage.A_RES_ERROR, null));

        }
        else
        {
            final TransStatus transStatus = aRes.getTransStatus();
            // Intrinsics.areEqual is null-safe, so a missing transStatus falls through to the
            // failure branch below.
            if(Intrinsics.areEqual(transStatus, TransStatus.STATUS_Y))
            {
                // frictionless flow: authenticated without a challenge

                transaction.close();
                // The record carries only status Y and no IDs from aRes.
                final CallbackRecord authRecord = new CallbackRecord();
                authRecord.setTransStatus(TransStatus.STATUS_Y);

                authCallbacks.getProcessBus().getAcceptor().accept(authRecord);
            }
            else if (Intrinsics.areEqual(transStatus, TransStatus.STATUS_C))
            {
                // For status C, the challenge screen is built from aRes and presented, and its
                // outcome arrives later through ChallengeEventHandler.
                final AuthRequestData authRequest = buildAuthRequest(aRes);
                presentChallenge(authRequest, api);

            }
            else
            {
                // Any other status, for example N, is reported as a failure. isChallengeRequired
                // only chooses which detail text is used.
                final StatusCode detail = aRes.isChallengeRequired()
                        ? StatusMessage.CHALLENGE_FAILURE
                        : StatusMessage.AUTHENTICATION_FAILURE;

                // Differs from errorFactory output: component S and message type AUTH_RESPONSE
                // instead of C and ERROR, a fixed description, and all four IDs copied from aRes.
                final ErrorMessage error = new ErrorMessage();
                error.setErrorCode(ErrorCode.CODE_403);
                error.setErrorComponent(Category.CODE_S);
                error.setErrorMessageType(MessageType.AUTH_RESPONSE);
                error.setErrorDescription(StatusMessage.AUTH_RESPONSE_ERROR.toString());
                error.setErrorDetail(detail.toString());

                error.setAcsTransID(aRes.getAcsTransID());
                error.setDsTransID(aRes.getDsTransID());
                error.setThreeDSServerTransID(aRes.getThreeDSServerTransID());

                error.setSdkTransID(aRes.getSdkTransID());

                errorAcceptor.accept(error);
            }

        }
    }

    /**
     * Sends the challenge result once the challenge has completed.
     */
    void handleChallengeCompletion(final AuthRequestData  authRequest,
                                   final CompletionEvent  event,
                                   final String           api)
    {
        // Starts with an empty body. populateChallengeRequest fills the payload from the auth
        // request data.
        final ChallengeRequest req = new ChallengeRequest("");
        ThreeDsApiClient.Companion.populateChallengeRequest(req, authRequest, protocolVersion);

        final Map<String, Object> payload = req.getPayload();

        // transStatus is forwarded from the completion event. challengeCompletionInd is added only
        // here and not in handleNotAuthenticated's message.
        payload.put("transStatus", event.getTransactionStatus());
        payload.put("challengeCompletionInd",
                ColorValue.YES.toString());

        sendChallengeMessage(req, api);
    }

    private void presentChallenge(final AuthRequestData authRequest, final String api)
    {
        try
        {
            // The handler gets the same authRequest and api, so both final messages carry this
            // challenge's IDs and go to the same api.
            transaction.startChallenge(
                    activity, authRequest, new ChallengeEventHandler(this, authRequest, api), (int)timeoutMinutes
            );
        }
        catch (final PublicKeyMismatchException ex)
        {
            // A key mismatch is reported with a fixed status text rather than the exception's
            // message.
            errorAcceptor.accept(errorFactory.createErrorMessage(StatusMessage.SDK_PUBLIC_KEY_MISMATCH, null));
        }
    }

    private boolean createTransaction(final ThreeDsClient client, final String dsId)
    {

        try {
            // Uses the same fixed protocol version that the later challenge messages carry.
            transaction = client.getThreeDsService().createChallengeTransaction(dsId, protocolVersion);
            // The dialog is created right after the transaction, and this is the dialog that
            // dismissDialog later hides.
            dialog      = transaction.createDialog(activity);

            if (dialog != null)
            {
                dialog.show();
            }
            // Success does not depend on the dialog, because a null dialog is simply not shown.
            return true;

        } catch (final TransactionCreationException ex)
        {
            // Creation failure gets a fixed status text, while the two exceptions below pass their
            // own message as the detail.
            errorAcceptor.accept(errorFactory.createErrorMessage(StatusMessage.CREATE_TRANSACTION_FAILURE, null));
        }
        catch (final PublicKeyMismatchException | InvalidInputException ex)
        {
            errorAcceptor.accept(errorFactory.createErrorMessage(ex.getMessage(), null));
        }

        // Reached only after an error was reported, so startTransaction just returns.
        return false;
    }

    void startTransaction(final ThreeDsClient client, final String api, final String dsId, final StringField threeDSServerTransID)
    {

        if (!createTransaction(client, dsId)) return;

        // Fields are set on the SDK's request object before it is published and serialized.
        final AuthRequest authReq = transaction.getAuthRequest();

        // Zero-padded to at least two digits: 5 becomes "05", 30 stays "30", and 120 is written as
        // "120".
        authReq.setSdkMaxTimeout(String.format("%02d", timeoutMinutes));
        // Only the pre-authentication path supplies an ID. A direct start with a known dsId passes
        // null, which is set explicitly.
        if (threeDSServerTransID != null) {
            authReq.setThreeDSServerTransID(threeDSServerTransID.getValue());
        } else {
            authReq.setThreeDSServerTransID(null);
        }

        // Observers on the channel bus receive the request before its data is read below.
        this.authCallbacks.getChannelBus().getChannelAcceptor().accept(authReq);

        final String aReqData = authReq.getData();

        // When validateJsonMap rejects the data, no request is sent.
        if(UrlUtilsKt.validateJsonMap(aReqData, authCallbacks))
        {
            final ChallengeRequest message = new ChallengeRequest(aReqData);
            // Published on the challenge channel before serialization, in the same way as in
            // sendChallengeMessage and startAuthentication.
            authCallbacks.getChallengeChannel().getChannelAcceptor().accept(message);

            final String jsonMessage = message.toJson();
            // A null serialization sends nothing and reports no error.
            if (jsonMessage != null)
            {
                final Map<String,String> headers = message.getHeaders();
                // AuthResponseCallback handles the reply and passes the api name on to
                // handleAuthResponse.
                httpClient.sendChallengeRequest(
                        serverHost, headers, api, timeoutMinutes,jsonMessage,new AuthResponseCallback(this, message, api));
            }

        }

    }

    void handleNotAuthenticated(AuthRequestData authRequest,
                                String api)
    {
        // Built the same way as in handleChallengeCompletion, but the status is fixed to N and
        // challengeCompletionInd is left out. ChallengeEventHandler.onReady calls this.
        final ChallengeRequest req = new ChallengeRequest("");
        ThreeDsApiClient.Companion.populateChallengeRequest(req, authRequest, protocolVersion);

        final Map<String, Object> payload = req.getPayload();

        payload.put("transStatus", TransStatus.STATUS_N.toString());

        sendChallengeMessage(req, api);
    }

    /**
     * Posts a challenge result message to the server.
     */
    private void sendChallengeMessage(final ChallengeRequest message,
                                      final String           api)
    {

        // Both final messages pass through here, so the challenge channel sees each one before it
        // is serialized.
        authCallbacks.getChallengeChannel().getChannelAcceptor().accept(message);

        final String jsonMessage = message.toJson();
        if (jsonMessage != null)
        {
            final Map<String,String> headers = message.getHeaders();
            // Uses the client's final-response call and hands the reply to ResultCallback, which
            // closes the transaction.
            httpClient.sendFinalChallengeResponse(
                    serverHost,
                    headers,
                    api,
                    timeoutMinutes,
                    jsonMessage,
                    new ResultCallback(this, message, api));
        }
    }

    /**
     * Starts the authentication. With a known <code>dsId</code> the transaction starts right
     * away, otherwise the server is asked first and <code>ServerVersionCallback</code>
     * continues with its response.
     */
    public void startAuthentication(final ThreeDsClient sdk, final String api, final String dsId, final long timeout)
    {
        // Stored first, because every request below and the timeouts in startTransaction and
        // presentChallenge read this field.
        this.timeoutMinutes = timeout;

        // This acceptor is kept so that a version response, whether known or fetched, is posted to
        // the same place.
        final Acceptor emitter = authCallbacks.getVersionBus().getAcceptor();
        authCallbacks.getVersionBus().getChannelAcceptor().accept(null);

        // A known dsId is posted as the dsIdentifier of a version response and names the directory
        // server. With null, the pre-authentication response supplies it through
        // ServerVersionCallback.
        if (dsId != null) {
            final AuthenticationRequest request = new AuthenticationRequest();
            request.setDsIdentifier(dsId);
            emitter.accept(request);

            // No server transaction ID is known on this path, so null is passed.
            startTransaction(sdk, api, dsId, null);
        }
        else
        {
            final ChallengeRequest req = new ChallengeRequest("");
            authCallbacks.getChallengeChannel().getChannelAcceptor().accept(req);

            final String jsonMessage = req.toJson();
            if (jsonMessage != null)
            {
                final Map<String,String> headers = req.getHeaders();
                // ServerVersionCallback receives the emitter and sdk so it can post the version
                // reply and then call startTransaction with the returned dsIdentifier.
                httpClient.sendInit(
                        serverHost,
                        headers,
                        api,
                        timeoutMinutes,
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
         * Private, so errorFactory below is the only instance.
         */
        private ErrorFactory() { }

        public final ErrorMessage createErrorMessage(final StatusMessage statusMsg, final AccountRequest aRes)
        {
            return createErrorMessage(statusMsg.toString(), aRes);
        }

        public final ErrorMessage createErrorMessage(final String detail, final AccountRequest aRes)
        {
            // Every error from this factory has code 403, component C, message type ERROR and the
            // SDK_ERROR description. Only the detail and the IDs vary.
            final ErrorMessage err = new ErrorMessage();
            err.setErrorCode(ErrorCode.CODE_403);
            err.setErrorComponent(Category.CODE_C);
            err.setMessageType(MessageType.ERROR);
            err.setErrorDescription(StatusMessage.SDK_ERROR.toString());
            err.setErrorDetail(detail);

            // All calls here pass null, so these IDs stay null unless a caller sets them
            // afterwards, as onProtocolError does.
            err.setAcsTransID(aRes != null ? aRes.getAcsTransID() : null);
            err.setDsTransID(aRes != null ? aRes.getDsTransID() : null);
            err.setThreeDSServerTransID(aRes != null ? aRes.getThreeDSServerTransID() : null);

            err.setSdkTransID(aRes != null ? aRes.getSdkTransID() : null);

            return err;
        }

        public final ErrorMessage parseErrorMessage(final Map<String, ? extends Object> data)
        {
            try
            {
                // A MessageParseException also makes this return null, so the caller goes on to
                // parse the map as its normal response type.
                final ErrorMessage err = ErrorMessage.fromMap((Map<String, Object>)data);

                // data carrying neither of these fields is not an error message
                final CharSequence description = err.getErrorDescription();
                if (description == null || description.length() == 0)
                {
                    final CharSequence detail = err.getErrorDetail();
                    if (detail == null || detail.length() == 0)
                    {
                        return null;
                    }
                }
                return err;
            }
            catch (final MessageParseException ex)
            {
                return null;
            }
        }

    }

    /**
     * Shared by the controller and all callback classes. It has no fields, so sharing it carries
     * no state.
     */
    public static final ErrorFactory errorFactory = new ErrorFactory();


}
