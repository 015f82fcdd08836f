package n;

import payment.CardNonce;

/**
 * The host's handler for a new card nonce, run on a background thread before the card entry
 * screen closes.
 */
public interface l_2 {
    j_2 a(CardNonce cardResult);
}
