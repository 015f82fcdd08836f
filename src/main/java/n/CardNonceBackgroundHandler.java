package n;

import payment.CardNonce;

/**
 * The host's handler for a new card nonce, run on a background thread before the card entry
 * screen closes.
 */
public interface CardNonceBackgroundHandler {
    CardNonceHandlerResult handleCardNonce(CardNonce cardNonce);
}
