package n;

/**
 * The answer of the host's card nonce handler.
 */
public abstract class j_2 {
    j_2() {
    }

    /** The nonce is accepted: the card entry screen closes with it. */
    public static final class a_2 extends j_2 {
        public a_2() {
        }
    }

    /** The nonce is refused: the message is shown in the form. */
    public static final class b_2 extends j_2 {
        private final String message;

        public b_2(String message) {
            this.message = message;
        }

        public String a() {
            return message;
        }
    }
}
