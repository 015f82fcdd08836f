package sqip.internal.device;

/**
 * The answer to a nonce request: the nonce and the card's details.
 */
public final class NonceResponse {
    public String card_nonce;
    public ApiCard card;
}
