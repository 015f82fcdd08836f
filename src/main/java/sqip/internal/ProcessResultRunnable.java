/*
 * Runs on the UI thread after the card nonce handler has returned and applies its outcome to the
 * controller held by the dispatch task. It does nothing if the controller reports that it is
 * finished.
 */
package sqip.internal;

final class ProcessResultRunnable implements Runnable {
    final DispatchResultRunnable task;
    final n.CardNonceHandlerResult outcome;

    ProcessResultRunnable(DispatchResultRunnable dispatchResultRunnable, n.CardNonceHandlerResult outcome) {
        this.task = dispatchResultRunnable;
        this.outcome = outcome;
    }

    public final void run() {
        // The check happens at this point, after the handler has returned, because the controller
        // may have finished while the handler was running.
        if (!CardEntryController.isFinished(this.task.controller)) {
            // For Success the card result given to the dispatch task is handled; outcomes that are
            // neither Success nor Error are ignored.
            if (outcome instanceof n.CardNonceHandlerResult.Success) {
                CardEntryController.handleCardResult(this.task.controller, this.task.result);
            } else if (outcome instanceof n.CardNonceHandlerResult.Error) {
                // An Error outcome is passed to handleError and is also logged as an ErrorEvent
                // that carries the message text.
                CardEntryController.handleError(this.task.controller, ((n.CardNonceHandlerResult.Error) outcome).getErrorMessage());
                CardEntryController.getEvents(this.task.controller).logEvent(new sqip.internal.analytics.CardEntryEvents.Event.ErrorEvent(((n.CardNonceHandlerResult.Error) this.outcome).getErrorMessage().toString()));
            }
        }
    }
}
