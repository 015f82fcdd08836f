/*
 * Drives card submission: submit logs the event, parses the expiry and asks the API client for a
 * nonce, and the outcome comes back through handleResult. A success goes either to the host's
 * background handler on a dedicated single thread or straight to the screen. An error is shown on
 * the screen and logged. attach binds the screen and finish unbinds it; results are then ignored
 * until attach is called again. The static helpers expose private state to the callback and
 * runnable classes in this package.
 */
package sqip.internal;

import android.content.res.Resources;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import sqip.internal.analytics.CardEntryEventLogger;
import sqip.internal.analytics.CardEntryEvents;
import sqip.internal.cardentry.CardEntrySettings;
import sqip.internal.device.ApiClient;
import sqip.internal.device.CardNonceRequest;

/**
 * Runs one card entry: sends the card for a nonce, lets the host's handler look at it, and hands
 * the result to the screen or shows the error there.
 */
public final class CardEntryController {
    private final ApiClient apiClient;
    private final CardEntrySettings settings;
    private final Resources resources;
    private final CardEntryEventLogger events = new CardEntryEventLogger();
    /**
     * One worker thread, so calls to the host handler run one at a time in the order they were
     * queued; finish shuts it down.
     */
    private final ExecutorService handlerExecutor = Executors.newSingleThreadExecutor(CardResultThreadFactory.INSTANCE);
    private CardEntryActivity activity;
    private boolean finished;

    public CardEntryController(ApiClient apiClient, CardEntrySettings settings, Resources resources) {
        this.apiClient = apiClient;
        this.settings = settings;
        this.resources = resources;
    }

    public void attach(CardEntryActivity activity) {
        this.activity = activity;
        this.finished = false;
        events.logEvent(CardEntryEvents.Event.Action.SHOWN);
    }

    public void finish() {
        finished = true;
        activity = null;
        handlerExecutor.shutdown();
    }

    /** expiration is MM/YY. */
    public void submit(String cardNumber, String expiration, String cvv, String postalCode) {
        events.logEvent(CardEntryEvents.Event.Action.SUBMITTED);
        // For "07/25" the month is 7, and the part after the slash gives the year 2000 + 25 =
        // 2025. A non-numeric part makes parseInt throw before any request is sent.
        int month = Integer.parseInt(expiration.substring(0, 2));
        int year = 2000 + Integer.parseInt(expiration.substring(3));
        apiClient.createCardNonce(settings.getApplicationId(), new CardNonceRequest.CardData(cardNumber, month, year, cvv, postalCode), new CardNonceResultFunction(this));
    }

    public void onCardNonceResult(Result<CardResult, String> result) {
        handleResult(this, result);
    }

    static void handleResult(CardEntryController controller, Result<CardResult, String> result) {
        // Checked first: after finish the activity is null and the executor is shut down, and a
        // shut-down executor rejects new tasks.
        if (controller.finished) {
            return;
        }
        if (result instanceof Result.Success) {
            CardResult cardResult = ((Result.Success<CardResult, String>) result).getValue();
            n.CardNonceBackgroundHandler handler = controller.settings.getCardNonceHandler();
            if (handler != null) {
                // With a host handler set, the result is handed to DispatchResultRunnable on the
                // worker thread rather than delivered here.
                controller.handlerExecutor.execute(new DispatchResultRunnable(controller, handler, cardResult));
            } else {
                handleCardResult(controller, cardResult);
            }
        } else {
            String message = ((Result.Error<CardResult, String>) result).getError();
            handleError(controller, message);
            controller.events.logEvent(new CardEntryEvents.Event.ErrorEvent(message));
        }
    }

    static void handleCardResult(CardEntryController controller, CardResult cardResult) {
        new DeliverResultRunnable(controller, cardResult).run();
    }

    static void handleError(CardEntryController controller, String message) {
        if (controller.activity != null) {
            controller.activity.showError(message);
        }
    }

    static CardEntryActivity getActivity(CardEntryController controller) {
        return controller.activity;
    }

    static CardEntryEventLogger getEvents(CardEntryController controller) {
        return controller.events;
    }

    static Resources getResources(CardEntryController controller) {
        return controller.resources;
    }

    static boolean isFinished(CardEntryController controller) {
        return controller.finished;
    }
}
