/*
 * Maps an ApiCard to a CardInfo field by field; a null brand becomes OTHER_BRAND.
 */
package sqip.internal;

import payment.CardInfo;
import sqip.internal.device.ApiCard;

public final class CardConverter {
    private CardConverter() {
    }

    public static CardInfo convert(ApiCard card) {
        return new CardInfo(card.brand != null ? card.brand : d.h.CardBrand.OTHER_BRAND, card.lastFour, card.expMonth, card.expYear, card.postalCode);
    }
}
