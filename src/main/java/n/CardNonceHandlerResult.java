package n;

/**
 * The answer of the host's card nonce handler.
 */
public abstract class CardNonceHandlerResult {
    CardNonceHandlerResult() {
    }

    /** The nonce is accepted: the card entry screen closes with it. */
    public static final class Success extends CardNonceHandlerResult {
        public Success() {
        }
    }

    /** The nonce is refused: the message is shown in the form. */
    public static final class Error extends CardNonceHandlerResult {
        private final String message;

        public Error(String message) {
            this.message = message;
        }

        public String getErrorMessage() {
            return message;
        }
    }
}
