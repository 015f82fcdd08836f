package sdk.threeds.client;

import app.bind.CallbackRecord;
import app.bind.TransStatus;
import app.bind.ErrorMessage;

import threeds.request.ChallengeRequest;
import threeds.request.ResponseBody2;

import f.a.y;

import java.util.Map;

/**
 * Handles the server's reply to a challenge result. It closes the transaction and dismisses the
 * dialog on both success and failure.
 */
public final class ResultCallback extends ThreeDsApiClient.Callback<ThreeDsApiClient.Response2>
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
    public void handleResult(final Object o)
    {
        if(f.j_2.c(o))
        {
            Object result = o;
            final ThreeDsApiClient.Response2 response = (ThreeDsApiClient.Response2)result;
            ResponseBody2 body = null;

            final String jsonData = UrlUtilsKt.validateJsonMap(response.getData(), controller.authCallbacks)
                    ? response.getData()
                    : null;

            if (jsonData != null)
            {
                body = new ResponseBody2(
                        jsonData, y.b(response.getHeaders()));

                controller.authCallbacks.getChallengeChannel().getAcceptor().accept(body);

                final Map<String, ? extends Object> map = body.getBody();

                final ErrorMessage error = controller.errorFactory.parseErrorMessage(map);

                // An error body goes to resultEmitter. Any other body is parsed into a record for
                // the process bus.
                if (error != null) {
                    controller.resultEmitter.accept(error);
                } else {
                    final CallbackRecord authRecord = CallbackRecord.
                            fromMap((Map<String, Object>)map);
                    controller.authCallbacks.getProcessBus().
                            getAcceptor().accept(authRecord);
                }
            }

            // Runs even when the data failed validation, so the transaction closes whatever was
            // received.
            controller.transaction.close();

            controller.dismissDialog();
        }

        final Throwable e = f.j_2.b(o);
        if (e != null)
        {
            // A failed request is reported as status N on the process bus, not as an ErrorMessage.
            final CallbackRecord record = new CallbackRecord();
            record.setTransStatus(TransStatus.STATUS_N);

            controller.authCallbacks.getProcessBus().getAcceptor().accept(record);

            controller.transaction.close();
            controller.dismissDialog();
        }
    }
}
