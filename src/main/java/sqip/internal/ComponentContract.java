/*
 * Exposes the card verifier that a component supplies.
 */
package sqip.internal;

public interface ComponentContract {
    sqip.internal.verification.CardVerifier getVerifier();
}
