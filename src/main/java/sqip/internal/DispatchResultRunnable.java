package sqip.internal;

import android.app.Activity;

final class DispatchResultRunnable implements Runnable {
    final CardEntryController controller;
    final n.CardNonceBackgroundHandler handler;
    final CardResult result;

    DispatchResultRunnable(CardEntryController cardEntryController, n.CardNonceBackgroundHandler handler, CardResult cardResult) {
        this.controller = cardEntryController;
        this.handler = handler;
        this.result = cardResult;
    }

    public final void run() {
        // The handler runs on the calling thread; only the outcome handling is posted to the UI
        // thread.
        n.CardNonceHandlerResult outcome = this.handler.handleCardNonce(this.result);
        Activity activity = CardEntryController.getActivity(this.controller);
        // With no activity attached the outcome is discarded.
        if (activity != null) {
            activity.runOnUiThread(new ProcessResultRunnable(this, outcome));
        }
    }
}
