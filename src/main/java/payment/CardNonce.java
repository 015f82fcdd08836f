package payment;

/**
 * A card nonce and the details of the card it stands for.
 */
public interface CardNonce {
    String getNonce();

    CardInfo getCard();
}
