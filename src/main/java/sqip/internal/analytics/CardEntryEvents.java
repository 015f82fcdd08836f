package sqip.internal.analytics;

/**
 * What the card entry and verification screens log.
 */
public final class CardEntryEvents {
    private CardEntryEvents() {
    }

    public interface Event {
        enum Action implements Event {
            SHOWN,
            SUBMITTED,
            RESULT_DELIVERED,
            CANCELED
        }

        final class ErrorEvent implements Event {
            private final String message;

            public ErrorEvent(String message) {
                this.message = message;
            }

            public String getMessage() {
                return message;
            }

            @Override
            public String toString() {
                return "ErrorEvent(" + message + ")";
            }
        }
    }
}
