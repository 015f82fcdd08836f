/*
 * Collects logged events in order and echoes each to logcat under the CardEntry tag; every method
 * locks on the logger.
 */
package sqip.internal.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the events of one card entry session.
 */
public final class CardEntryEventLogger {
    private final List<CardEntryEvents.Event> events = new ArrayList<>();

    public synchronized void logEvent(CardEntryEvents.Event event) {
        events.add(event);
        Log.d("CardEntry", String.valueOf(event));
    }

    public synchronized List<CardEntryEvents.Event> getEvents() {
        // Returns a copy, so callers can iterate over it while new events keep arriving.
        return new ArrayList<>(events);
    }

    public synchronized void reset() {
        events.clear();
    }
}
