/*
 * Continues a 3DS challenge once the client is ready; ThreeDsService.startChallenge builds it as
 * the InitCallback. On success it builds a ChallengeController from the captured origin, activity
 * and session plus the request's HTTP factory, then starts authentication on the path name. On
 * failure it turns the exception into an ErrorMessage for the captured error acceptor.
 * startChallenge calls onSuccess directly when the client is already initialized, and otherwise
 * goes through ThreeDsClient.initialize.
 */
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
 * Continues after client initialization with the URL origin and path name given by
 * startChallenge.
 */
public final class ChallengeCallback implements InitCallback {

    final ThreeDsService service;
    final String origin;
    final Activity activity;
    final SessionState session;
    final ThreeDsClient client;
    final String pathName;
    /**
     * Read from the session's error bus when this callback was built, so setting a new bus
     * acceptor later does not redirect these errors.
     */
    final Acceptor<ErrorMessage> errorAcceptor;

    @Override
    public void onSuccess() {
        ChallengeController controller = new ChallengeController(origin, activity, session, ThreeDsService.getRequest(service).getHttpFactory());
        // Passes the path name plus the request's own directory server id and timeout, all read
        // when this runs.
        controller.startAuthentication(client, pathName, ThreeDsService.getRequest(service).getDirectoryServerId(), ThreeDsService.getRequest(service).getTimeout());
    }

    @Override
    public void onError(Exception ex) {
        // Falls back to the initialization-failure status text when ex is null or its normalized
        // message is null.
        String message = ex != null ? ThrowableUtilsKt.normalizedMessage(ex) : null;
        if (message == null) {
            StatusMessage status = StatusMessage.THREE_DSSDK_INITIALIZATION_FAILURE;
            message = status.toString();
            Intrinsics.checkExpressionValueIsNotNull(message, "StatusMsg.THREE_DSSDK_IN\u2026ZATION_FAILURE.toString()");
        }
        ErrorMessage error = ChallengeController.errorFactory.createErrorMessage(message, null);
        errorAcceptor.accept(error);
    }

    ChallengeCallback(ThreeDsService threeDsService, String origin, Activity activity, SessionState sessionState, ThreeDsClient threeDsClient, String pathName, Acceptor<ErrorMessage> acceptor) {
        super();
        service = threeDsService;
        this.origin = origin;
        this.activity = activity;
        session = sessionState;
        client = threeDsClient;
        this.pathName = pathName;
        errorAcceptor = acceptor;
    }
}
