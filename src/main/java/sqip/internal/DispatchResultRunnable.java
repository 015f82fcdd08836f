package sqip.internal;

import android.app.Activity;

final class DispatchResultRunnable implements Runnable {
    final CardEntryController controller;
    final n.l_2 action;
    final CardResult result;

    DispatchResultRunnable(CardEntryController cardEntryController, n.l_2 handler, CardResult cardResult) {
        this.controller = cardEntryController;
        this.action = handler;
        this.result = cardResult;
    }

    public final void run() {
        // action.a runs on the calling thread; only the outcome handling is posted to the UI
        // thread.
        n.j_2 outcome = this.action.a(this.result);
        Activity activity = CardEntryController.getActivity(this.controller);
        // With no activity attached the outcome is discarded.
        if (activity != null) {
            activity.runOnUiThread(new ProcessResultRunnable(this, outcome));
        }
    }
}
