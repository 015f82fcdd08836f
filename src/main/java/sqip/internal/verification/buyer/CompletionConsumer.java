/*
 * Takes the challenge callback record for one transaction and logs its status as an analytics
 * event. It then reports the outcome for the stored transaction id through the verifier's
 * callback.
 */
package sqip.internal.verification.buyer;

import app.bind.Acceptor;
import app.bind.CallbackRecord;
import app.bind.TransStatus;

import kotlin.jvm.internal.Intrinsics;

import sqip.internal.analytics.CardEntryEvents;
import sqip.internal.verification.model.NudataVerificationStatus;

final class CompletionConsumer implements Acceptor<CallbackRecord> {
    final String transactionId;
    final BuyerVerifier verifier;
    @Override
    public final void accept(CallbackRecord callbackRecord) {
        TransStatus transStatus = callbackRecord.getTransStatus();
        // The status is converted with toString before the comparison, so the record's status must
        // be non-null here.
        BuyerVerifier.getEventLogger(verifier).logEvent(new CardEntryEvents.ThreeDs.ChallengeResult(callbackRecord.getTransStatus().toString()));
        // Only STATUS_Y counts as completed; every other status is reported as FAILED.
        if (Intrinsics.areEqual(transStatus, TransStatus.STATUS_Y)) {
            BuyerVerifier.getCallback(verifier).invoke(transactionId, NudataVerificationStatus.COMPLETED);
        } else {
            BuyerVerifier.getCallback(verifier).invoke(transactionId, NudataVerificationStatus.FAILED);
        }
    }

    CompletionConsumer(BuyerVerifier verifier, String transactionId) {
        this.verifier = verifier;
        this.transactionId = transactionId;
    }
}
