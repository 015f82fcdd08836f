package sdk.threeds.client;

import app.bind.AuthenticationRequest;
import app.bind.ErrorMessage;
import app.bind.Acceptor;
import sdk.threeds.bind.types.StatusMessage;

import threeds.request.ChallengeRequest;
import threeds.request.ResponseBody2;
import threeds.ui.ThreeDsClient;

import kotlin.Result;
import kotlin.collections.MapsKt;

import java.util.Map;

/**
 * Handles the pre-authentication response. An error body is emitted, a body with sdkAppID starts
 * the transaction, and any other body is reported as MISSING_DS_ID.
 */
public final class ServerVersionCallback extends ThreeDsApiClient.Callback<ThreeDsApiClient.Response>
{
    final String           apiName;
    final Acceptor emitter;
    final ChallengeRequest message;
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

            ResponseBody2 body = null;

            // Data that fails validation leaves jsonData null, and then the success branch emits
            // nothing.
            final String jsonData = UrlUtilsKt.validateJsonMap$sdk_impl_release(response.getData(), controller.authCallbacks)
                    ? response.getData()
                    : null;

            if (jsonData != null)
            {

                body = new ResponseBody2(
                        jsonData, MapsKt.toMap(response.getHeaders()));
                controller.authCallbacks.getChallengeChannel().getAcceptor().accept(body);

                final Map<String, ? extends Object> map = body.getBody();

                ErrorMessage error = ChallengeController.errorFactory.parseErrorMessage(map);
                if (error != null) {
                    final Acceptor errors = controller.resultEmitter;
                    errors.accept(error);
                }
                else
                {
                    final AuthenticationRequest svRes = AuthenticationRequest.fromMap((Map<String, Object>)map);
                    // The returned sdkAppID becomes the SDK reference. transStatusReason is passed
                    // on and ends up as the request's SDK reference, or null when absent.
                    if (svRes.hasDsIdentifier()) {
                        emitter.accept(svRes);
                        final ChallengeController target = controller;
                        final ThreeDsClient client = sdk;
                        final String api = apiName;

                        final String sdkAppID = svRes.getDsIdentifier();
                        target.startTransaction(client, api, sdkAppID, svRes.getThreeDSServerTransID());
                    } else {
                        final Acceptor errors = controller.resultEmitter;
                        final StatusMessage err = StatusMessage.MISSING_DS_ID;
                        error = ChallengeController.errorFactory.createErrorMessage(err, null);
                        errors.accept(error);
                    }
                }
            }

        }
        // Checked independently of the branch above. On failure, the throwable's normalized
        // message becomes the error.
        final Throwable e = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (e != null)
        {
            controller.dismissDialog();
            controller.resultEmitter.accept(ChallengeController.errorFactory.createErrorMessage(ThrowableUtilsKt.normalizedMessage(e), null));
        }
    }
}
