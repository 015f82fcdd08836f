package sqip.internal;

/**
 * Holds the card-entry settings a processor was made for.
 */
public final class Processor {
    private final sqip.internal.cardentry.CardEntrySettings settings;

    public Processor(sqip.internal.cardentry.CardEntrySettings settings) {
        this.settings = settings;
    }
}
