/*
 * Card brands as CardBrandGuesser and CardInfo use them; OTHER_BRAND is the fallback.
 */
package d.h;

/**
 * Card brand.
 */
public enum CardBrand {
    VISA,
    MASTER_CARD,
    AMERICAN_EXPRESS,
    DISCOVER,
    DISCOVER_DINERS,
    JCB,
    UNION_PAY,
    OTHER_BRAND
}
