/*
 * A nonce call ends as one of two subclasses: Success carries the nonce and its card details, and
 * Error carries a code with user and debug texts. The package-private constructor keeps any
 * further subclasses inside the nonce package, so a result can be told apart by instanceof on
 * these two.
 */
package nonce;

import payment.CardInfo;

/**
 * The outcome of a nonce call.
 */
public abstract class NonceResult {
    NonceResult() {
    }

    public static final class Success extends NonceResult {
        private final String nonce;
        private final CardInfo card;

        public Success(String nonce, CardInfo card) {
            this.nonce = nonce;
            this.card = card;
        }

        public String getNonce() {
            return nonce;
        }

        public CardInfo getCard() {
            return card;
        }

        @Override
        public String toString() {
            // The printed text includes the nonce itself as well as the card.
            return "Success(nonce=" + nonce + ", card=" + card + ")";
        }
    }

    public static final class Error extends NonceResult {
        /**
         * The kind of failure, for code to branch on; the message and the debug texts add detail.
         */
        public enum Code {
            NO_NETWORK,
            USAGE_ERROR,
            UNSUPPORTED_SDK_VERSION
        }

        private final Code code;
        private final String message;
        private final String debugCode;
        private final String debugMessage;

        public Error(Code code, String message, String debugCode, String debugMessage) {
            this.code = code;
            this.message = message;
            this.debugCode = debugCode;
            this.debugMessage = debugMessage;
        }

        public Code getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public String getDebugCode() {
            return debugCode;
        }

        public String getDebugMessage() {
            return debugMessage;
        }

        @Override
        public String toString() {
            return "Error(code=" + code + ", message=" + message + ", debugCode=" + debugCode + ", debugMessage=" + debugMessage + ")";
        }
    }
}
