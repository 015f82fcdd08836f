/*
 * Holder class that is never instantiated, since its only constructor is private; it exists for
 * the UniversalToken value type.
 */
package sqip.internal.verification;

import java.util.Objects;

public final class VerificationTokens {
    private VerificationTokens() {
    }

    /**
     * The token that names one verification request.
     */
    public static final class UniversalToken {
        private final String token;

        public UniversalToken(String token) {
            this.token = token;
        }

        @Override
        public boolean equals(Object o) {
            // Two tokens are equal when their wrapped strings are equal. Two null tokens are
            // equal, and a null token hashes to 0.
            return o instanceof UniversalToken && Objects.equals(token, ((UniversalToken) o).token);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(token);
        }

        @Override
        public String toString() {
            return "UniversalToken(token=" + token + ")";
        }
    }
}
