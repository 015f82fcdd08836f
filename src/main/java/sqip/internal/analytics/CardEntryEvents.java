/*
 * Event types for card entry analytics: an Action enum, an ErrorEvent carrying a message, and
 * ThreeDs subclasses whose text combines their fields. All of them implement Event, so one logger
 * accepts them.
 */
package sqip.internal.analytics;

/**
 * What the card entry and verification screens log.
 */
public final class CardEntryEvents {
    private CardEntryEvents() {
    }

    /**
     * Marker interface; the types nested in it are implicitly public and static.
     */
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

    /**
     * What a buyer verification's 3-D Secure authentication reports.
     */
    public static class ThreeDs implements Event {
        private final String description;

        /**
         * Package-private, so only the nested subclasses or code in this package create one.
         */
        ThreeDs(String description) {
            this.description = description;
        }

        @Override
        public String toString() {
            // Prints the subclass name with its text, for example ChallengeResult(status).
            return getClass().getSimpleName() + "(" + description + ")";
        }

        public static final class AuthenticationResult extends ThreeDs {
            public AuthenticationResult(String transStatus) {
                super(transStatus);
            }
        }

        public static final class ChallengeResult extends ThreeDs {
            public ChallengeResult(String transStatus) {
                super(transStatus);
            }
        }

        public static final class ErrorReceived extends ThreeDs {
            public ErrorReceived(String errorCode, String threeDSServerTransID) {
                // The two values are joined with a comma, so a null on either side prints as the
                // word null.
                super(errorCode + ", " + threeDSServerTransID);
            }
        }
    }
}
