/*
 * Continues the flow that startAuthentication begins when no dsId is known. It reads the
 * pre-authentication reply and publishes the raw body on the challenge channel. When the reply
 * names a directory server, it posts the reply through the version-bus emitter and then calls
 * controller.startTransaction. A failed request dismisses the dialog and reports the exception's
 * normalized message.
 */
package sdk.threeds.client;

import app.bind.AuthenticationRequest;
import app.bind.ErrorMessage;
import app.bind.Acceptor;
import sdk.threeds.bind.types.StatusMessage;

import threeds.request.ChallengeRequest;
import threeds.request.ResponseBody;
import threeds.ui.ThreeDsClient;

import kotlin.Result;
import kotlin.collections.MapsKt;

import java.util.Map;

/**
 * Handles the pre-authentication response. An error body is emitted, a body with dsIdentifier starts
 * the transaction, and any other body is reported as MISSING_DS_ID.
 */
public final class ServerVersionCallback extends ThreeDsApiClient.Callback<ThreeDsApiClient.Response>
{
    final String           apiName;
    /**
     * The version bus acceptor passed in by startAuthentication. The reply is posted through it
     * only when the reply carries a dsIdentifier.
     */
    final Acceptor emitter;
    final ChallengeRequest message;
    /**
     * Kept only to be passed back into startTransaction, which creates the transaction from it.
     */
    final ThreeDsClient    sdk;
    final ChallengeController  controller;

    ServerVersionCallback(final ChallengeController controller,
                          final ChallengeRequest message,
                          final String apiName,
                          final Acceptor emitter,
                          final ThreeDsClient sdk)
    {
        this.controller  = controller;
        this.message     = message;
        this.apiName     = apiName;
        this.emitter     = emitter;
        this.sdk         = sdk;
    }

    @Override
    public void handleResult(final Object result)
    {
        if (!(result instanceof Result.Failure))
        {
            final ThreeDsApiClient.Response response = (ThreeDsApiClient.Response)result;

            // When validateJsonMap rejects the data, this path reports nothing and starts no
            // transaction.
            final String jsonData = UrlUtilsKt.validateJsonMap(response.getData(), controller.authCallbacks)
                    ? response.getData()
                    : null;

            if (jsonData != null)
            {

                final ResponseBody body = new ResponseBody(
                        jsonData, MapsKt.toMap(response.getHeaders()));
                // Published before the error check, so the challenge channel sees error replies
                // too.
                controller.authCallbacks.getChallengeChannel().getAcceptor().accept(body);

                final Map<String, ? extends Object> map = body.getBody();

                ErrorMessage error = ChallengeController.errorFactory.parseErrorMessage(map);
                if (error != null) {
                    controller.errorAcceptor.accept(error);
                }
                else
                {
                    // Reached only when parseErrorMessage found neither an error description nor a
                    // detail.
                    final AuthenticationRequest svRes = AuthenticationRequest.fromMap((Map<String, Object>)map);
                    // The returned dsIdentifier is the directory server ID. threeDSServerTransID is passed
                    // on and ends up as the request's threeDSServerTransID, or null when absent.
                    if (svRes.hasDsIdentifier()) {
                        // Posted before startTransaction, so version observers receive the reply
                        // before the authentication request is published.
                        emitter.accept(svRes);
                        controller.startTransaction(sdk, apiName, svRes.getDsIdentifier(), svRes.getThreeDSServerTransID());
                    } else {
                        // Reported without IDs, and no transaction is created.
                        error = ChallengeController.errorFactory.createErrorMessage(StatusMessage.MISSING_DS_ID, null);
                        controller.errorAcceptor.accept(error);
                    }
                }
            }

        }
        final Throwable e = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (e != null)
        {
            // dismissDialog does nothing when no dialog has been created yet.
            controller.dismissDialog();
            controller.errorAcceptor.accept(ChallengeController.errorFactory.createErrorMessage(ThrowableUtilsKt.normalizedMessage(e), null));
        }
    }
}
