package threeds.request;

import android.app.Activity;

import app.bind.Acceptor;
import app.bind.ErrorMessage;
import sdk.threeds.bind.types.StatusMessage;
import kotlin.jvm.internal.Intrinsics;
import sdk.threeds.client.ChallengeController;
import sdk.threeds.client.ThrowableUtilsKt;
import threeds.ui.InitCallback;
import threeds.ui.ThreeDsClient;

/**
 * Continues after client initialization; endpoint holds the URL origin and transactionId holds the
 * path name given by startChallenge.
 */
public final class ChallengeCallback implements InitCallback {

    final ThreeDsService service;
    final String endpoint;
    final Activity activity;
    final SessionState session;
    final ThreeDsClient client;
    final String transactionId;
    final Acceptor<ErrorMessage> errorAcceptor;

    @Override
    public void onSuccess() {
        ChallengeController controller = new ChallengeController(endpoint, activity, session, ThreeDsService.getConfig(service).getHttpFactory());
        // Passes the path name plus the request's own transactionId and timeout, all read when
        // this runs.
        controller.startAuthentication(client, transactionId, ThreeDsService.getConfig(service).getTransactionId(), ThreeDsService.getConfig(service).getTimeout());
    }

    @Override
    public void onError(Exception ex) {
        // A null exception or a null normalized message falls back to the
        // THREE_DSSDK_INITIALIZATION_FAILURE text.
        String message = ex != null ? ThrowableUtilsKt.normalizedMessage(ex) : null;
        if (message == null) {
            StatusMessage status = StatusMessage.THREE_DSSDK_INITIALIZATION_FAILURE;
            message = status.toString();
            Intrinsics.checkExpressionValueIsNotNull(message, "StatusMsg.THREE_DSSDK_IN\u2026ZATION_FAILURE.toString()");
        }
        ErrorMessage error = ChallengeController.errorFactory.createErrorMessage(message, null);
        // Sent to the acceptor captured when the challenge started, not to the one set now.
        errorAcceptor.accept(error);
    }

    ChallengeCallback(ThreeDsService threeDsService, String endpoint, Activity activity, SessionState sessionState, ThreeDsClient threeDsClient, String transactionId, Acceptor<ErrorMessage> acceptor) {
        super();
        service = threeDsService;
        this.endpoint = endpoint;
        this.activity = activity;
        session = sessionState;
        client = threeDsClient;
        this.transactionId = transactionId;
        errorAcceptor = acceptor;
    }
}
