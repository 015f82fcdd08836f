package sqip.internal;

final class ProcessResultRunnable implements Runnable {
    final DispatchResultRunnable task;
    final n.j_2 result;

    ProcessResultRunnable(DispatchResultRunnable dispatchResultRunnable, n.j_2 outcome) {
        this.task = dispatchResultRunnable;
        this.result = outcome;
    }

    public final void run() {
        // Once the controller is finished the outcome is dropped.
        if (!CardEntryController.isFinished(this.task.controller)) {
            n.j_2 outcome = this.result;
            // For a_2 the card result given to the dispatch task is handled; outcomes that are
            // neither a_2 nor b_2 are ignored.
            if (outcome instanceof n.j_2.a_2) {
                DispatchResultRunnable dispatchResultRunnable = this.task;
                CardEntryController.handleCardResult(dispatchResultRunnable.controller, dispatchResultRunnable.result);
            } else if (outcome instanceof n.j_2.b_2) {
                CardEntryController.handleError(this.task.controller, ((n.j_2.b_2) outcome).a());
                CardEntryController.getEvents(this.task.controller).logEvent(new sqip.internal.analytics.CardEntryEvents.Event.ErrorEvent(((n.j_2.b_2) this.result).a().toString()));
            }
        }
    }
}
