/*
 * Handles an error message for one transaction by logging its error code and server transaction
 * id. It then always reports FAILED for the stored transaction id through the verifier's callback.
 */
package sqip.internal.verification.buyer;

import app.bind.Acceptor;
import app.bind.ErrorMessage;

import sqip.internal.analytics.CardEntryEvents;
import sqip.internal.verification.model.NudataVerificationStatus;

final class ErrorConsumer implements Acceptor<ErrorMessage> {
    final String transactionId;
    final BuyerVerifier verifier;


    @Override
    public final void accept(ErrorMessage t) {
        // A null message does not throw here; both logged fields become the text "null" through
        // String.valueOf.
        BuyerVerifier.getEventLogger(verifier).logEvent(new CardEntryEvents.ThreeDs.ErrorReceived(String.valueOf(t != null ? t.getErrorCode() : null), String.valueOf(t != null ? t.getThreeDSServerTransID() : null)));
        BuyerVerifier.getCallback(verifier).invoke(transactionId, NudataVerificationStatus.FAILED);
    }

    ErrorConsumer(BuyerVerifier verifier, String transactionId) {
        this.verifier = verifier;
        this.transactionId = transactionId;
    }
}
