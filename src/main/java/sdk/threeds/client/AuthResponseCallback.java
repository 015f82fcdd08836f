/*
 * Receives the HTTP result of the authentication request that ChallengeController.startTransaction
 * sends. A successful response whose data passes UrlUtilsKt.validateJsonMap is published on the
 * challenge channel. It is then reported as an ErrorMessage, or parsed into an AccountRequest and
 * passed to controller.handleAuthResponse, and the dialog is dismissed afterwards. A failed result
 * dismisses the dialog and reports the exception's normalized message.
 */
package sdk.threeds.client;

import app.bind.AccountRequest;
import app.bind.ErrorMessage;

import threeds.request.ChallengeRequest;
import threeds.request.ResponseBody;

import kotlin.Result;
import kotlin.collections.MapsKt;

import java.util.Map;

public final class AuthResponseCallback extends ThreeDsApiClient.Callback<ThreeDsApiClient.Response>
{
    final String apiName;
    final ChallengeRequest message;
    final ChallengeController   controller;

    AuthResponseCallback(final ChallengeController controller,
                         final ChallengeRequest message,
                         final String apiName)
    {
        this.controller  = controller;
        this.message     = message;
        this.apiName     = apiName;
    }

    @Override
    public void handleResult(final Object result)
    {
        // Any result that is not a kotlin Result.Failure is treated as a Response, and the cast
        // below relies on that.
        if(!(result instanceof Result.Failure))
        {
            final ThreeDsApiClient.Response response = (ThreeDsApiClient.Response)result;

            final String jsonData = UrlUtilsKt.validateJsonMap(response.getData(), controller.authCallbacks)
                    ? response.getData()
                    : null;

            if (jsonData != null)
            {
                final ResponseBody body = new ResponseBody(
                        jsonData, MapsKt.toMap(response.getHeaders()));
                // The raw body is published before it is read, so observers of the challenge
                // channel see error bodies too.
                controller.authCallbacks.getChallengeChannel().getAcceptor().accept(body);

                final Map<String, ? extends Object> map = body.getBody();

                ErrorMessage error = ChallengeController.errorFactory.parseErrorMessage(map);
                if (error != null) {
                    controller.errorAcceptor.accept(error);
                }
                else
                {
                    final AccountRequest aRes = AccountRequest.fromMap((Map<String, Object>)map);

                    controller.handleAuthResponse(aRes, apiName);
                }
            }

            // Runs after handleAuthResponse returns, and also when validation rejected the data.
            controller.dismissDialog();
        }

        // A success leaves e null, so this branch handles only failures.
        final Throwable e = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (e != null)
        {
            controller.dismissDialog();
            controller.errorAcceptor.accept(ChallengeController.errorFactory.createErrorMessage(ThrowableUtilsKt.normalizedMessage(e), null));
        }
    }

}
