/*
 * Logs the transaction status of an authentication request as an analytics event. It never invokes
 * the verifier's callback, so it does not settle the outcome.
 */
package sqip.internal.verification.buyer;

import app.bind.AccountRequest;
import app.bind.Acceptor;

import sqip.internal.analytics.CardEntryEvents;

final class StatusConsumer implements Acceptor<AccountRequest> {

    final BuyerVerifier verifier;

    @Override
    public final void accept(AccountRequest t) {
        // The request must be non-null, though a null status is logged as "null".
        BuyerVerifier.getEventLogger(verifier).logEvent(new CardEntryEvents.ThreeDs.AuthenticationResult(String.valueOf(t.getTransStatus())));
    }

    StatusConsumer(BuyerVerifier verifier) {
        this.verifier = verifier;
    }
}
