/*
 * Hands a finished CardResult to the controller's activity: it logs RESULT_DELIVERED, passes the
 * result on if an activity is attached, then resets the event log.
 */
package sqip.internal;

final class DeliverResultRunnable implements Runnable {
    final CardEntryController controller;
    final CardResult result;

    DeliverResultRunnable(CardEntryController cardEntryController, CardResult cardResult) {
        this.controller = cardEntryController;
        this.result = cardResult;
    }

    public final void run() {
        CardEntryController.getEvents(this.controller).logEvent(sqip.internal.analytics.CardEntryEvents.Event.Action.RESULT_DELIVERED);
        CardEntryActivity activity = CardEntryController.getActivity(this.controller);
        if (activity != null) {
            activity.onCardResult(this.result);
        }
        // The reset also runs when no activity received the result.
        CardEntryController.getEvents(this.controller).reset();
    }
}
