package sqip.internal.device;

import payment.CardInfo;

public final class CardNonceResponse {
    public String card_nonce;
    public CardInfo card;
}
