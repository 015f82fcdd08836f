/*
 * Receives the SDK's challenge events for one transaction and routes each one to the controller.
 * onReady and onCompletion send a final challenge message. The protocol, runtime and timeout
 * handlers close the transaction and report an ErrorMessage on the error bus. The authRequest and
 * apiName given at construction tie the final messages to this challenge.
 */
package sdk.threeds.client;

import app.bind.CardRequest;
import app.bind.ErrorDetails;
import app.bind.ChallengeListener;
import sdk.threeds.bind.types.StatusMessage;
import app.bind.CompletionEvent;
import app.bind.ErrorMessage;
import app.bind.ErrorSummary;
import app.bind.ErrorCode;
import app.bind.StringField;
import app.bind.Acceptor;

import threeds.ui.AuthRequestData;

public final class ChallengeEventHandler implements ChallengeListener
{
    final ChallengeController controller;
    final AuthRequestData authRequest;
    final String apiName;

    ChallengeEventHandler(final ChallengeController controller,
                          final AuthRequestData authRequest,
                          final String apiName)
    {
        this.controller  = controller;
        this.authRequest = authRequest;
        this.apiName     = apiName;
    }

    @Override
    public void onReady()
    {
        // Sends a final message with status N and no completion indicator.
        controller.handleNotAuthenticated(authRequest, apiName);
    }

    @Override
    public void onProtocolError(final CardRequest event)
    {
        controller.transaction.close();

        final Acceptor<ErrorMessage> emitter =  controller.errorAcceptor;

        ErrorSummary dto = event.getErrorSummary();
        final String errorDetails = dto.getErrorDetails();
        // Starts from the factory defaults, which the summary's values then overwrite below.
        final ErrorMessage err = ChallengeController.errorFactory.createErrorMessage(errorDetails, null);

        // The server ID comes from this challenge's own request data, while the SDK transaction ID
        // comes from the summary.
        err.setThreeDSServerTransID(new StringField(authRequest.getThreeDSServerTransID()));

        dto = event.getErrorSummary();
        final String transactionId = dto.getTransactionID();
        err.setSdkTransID(new StringField(transactionId));

        dto = event.getErrorSummary();
        // Without a summary error code, the factory's 403 stays in place.
        if (dto.getErrorCode() != null)
        {
            dto = event.getErrorSummary();
            err.setErrorCode(
                    ErrorCode.fromValue((Object) dto.getErrorCode())
            );
        }

        dto = event.getErrorSummary();
        final String errDescription = dto.getErrorDescription();
        // Replaces the factory's SDK_ERROR description with the summary's text in every case.
        err.setErrorDescription(errDescription);

        emitter.accept(err);
    }

    /**
     * Closes the transaction and reports the runtime error.
     * @param event <code>ErrorDetails</code> instance containing the error data.
     */
    @Override
    public void onRuntimeError(final ErrorDetails event)
    {

        controller.transaction.close();

        final Acceptor<ErrorMessage> emitter = controller.errorAcceptor;

       final ErrorMessage err = ChallengeController.errorFactory.createErrorMessage(event.getErrorMessage(), null);

        // Unlike in onProtocolError, the code is replaced without a null check, so the result is
        // whatever ErrorCode.fromValue returns.
        err.setErrorCode(
                ErrorCode.fromValue((Object) event.getErrorCode())
        );

        emitter.accept(err);
    }

    @Override
    public void onCompletion(final CompletionEvent event)
    {
        // The completion status is forwarded unchanged as the transStatus of the final message.
        controller.handleChallengeCompletion(authRequest, event, apiName);
    }

    @Override
    public void onTimeout()
    {
        // Closed before the timeout error is reported, as in the two error handlers.
        controller.transaction.close();
        final Acceptor<ErrorMessage> emitter = controller.errorAcceptor;
        emitter.accept(
                ChallengeController.errorFactory.createErrorMessage(StatusMessage.CHALLENGE_TIMEOUT, null)
        );
    }
}
