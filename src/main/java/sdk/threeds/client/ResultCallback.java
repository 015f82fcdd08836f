/*
 * Handles the server's reply to the final challenge message sent by sendChallengeMessage and ends
 * the flow. A valid reply is published, then reported either as an ErrorMessage or as a
 * CallbackRecord on the process bus. A failed request is reported as a record with status N. Both
 * paths close the controller's transaction and dismiss its dialog.
 */
package sdk.threeds.client;

import app.bind.CallbackRecord;
import app.bind.TransStatus;
import app.bind.ErrorMessage;

import threeds.request.ChallengeRequest;
import threeds.request.ResponseBody;

import kotlin.Result;
import kotlin.collections.MapsKt;

import java.util.Map;

public final class ResultCallback extends ThreeDsApiClient.Callback<ThreeDsApiClient.Response>
{
    final String apiName;
    final ChallengeRequest message;
    final ChallengeController   controller;

    ResultCallback(final ChallengeController controller,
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

                // The raw body is published before parsing, as in the other two callbacks.
                controller.authCallbacks.getChallengeChannel().getAcceptor().accept(body);

                final Map<String, ? extends Object> map = body.getBody();

                final ErrorMessage error = ChallengeController.errorFactory.parseErrorMessage(map);

                // An error body goes to errorAcceptor. Any other body is parsed into a record for
                // the process bus.
                if (error != null) {
                    controller.errorAcceptor.accept(error);
                } else {
                    // Depends on parseErrorMessage having found neither an error description nor a
                    // detail in the map.
                    final CallbackRecord authRecord = CallbackRecord.
                            fromMap((Map<String, Object>)map);
                    controller.authCallbacks.getProcessBus().
                            getAcceptor().accept(authRecord);
                }
            }

            // Closed even when validation rejected the data, so every non-failure result ends the
            // transaction.
            controller.transaction.close();

            controller.dismissDialog();
        }

        // A Result.Failure skips the block above, so close and dismiss run once for each result.
        final Throwable e = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (e != null)
        {
            // A transport failure goes to the process bus as status N rather than as an
            // ErrorMessage, so listeners receive a result record in both cases.
            final CallbackRecord record = new CallbackRecord();
            record.setTransStatus(TransStatus.STATUS_N);

            controller.authCallbacks.getProcessBus().getAcceptor().accept(record);

            controller.transaction.close();
            controller.dismissDialog();
        }
    }
}
