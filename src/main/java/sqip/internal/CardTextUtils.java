/*
 * Static helpers that size and format card-number, CVC and expiry text by CardBrand.
 */
package sqip.internal;

public final class CardTextUtils {
    private CardTextUtils() {
    }

    public static String stripSpaces(String text) {
        return text.replace(" ", "");
    }

    /**
     * American Express takes four CVC digits and every other brand takes three.
     */
    public static int cvcLength(d.h.CardBrand brand) {
        return brand == d.h.CardBrand.AMERICAN_EXPRESS ? 4 : 3;
    }

    public static boolean isFullCvcLength(d.h.CardBrand brand, int length) {
        return length == cvcLength(brand);
    }

    /**
     * Brands at positions 1 to 3 of BrandOrdinalMap's table allow 19 digits; otherwise American
     * Express allows 15, DISCOVER_DINERS allows 14 and the rest allow 16.
     */
    public static int maxNumberLength(d.h.CardBrand brand) {
        switch (BrandOrdinalMap.$SwitchMap$d$h$CardBrand[brand.ordinal()]) {
            case 1:
            case 2:
            case 3:
                return 19;
            default:
                return brand == d.h.CardBrand.AMERICAN_EXPRESS ? 15 : brand == d.h.CardBrand.DISCOVER_DINERS ? 14 : 16;
        }
    }

    /** Groups the digits as printed on the card: 4-6-5 for American Express, 4-6-4 for Diners, else blocks of four. */
    public static String formatNumber(String digits, d.h.CardBrand brand) {
        // A space goes before the digit at each break index, so 378282246310005 as American
        // Express becomes 3782 822463 10005; input longer than the brand's length is grouped, not
        // cut.
        int[] breaks = brand == d.h.CardBrand.AMERICAN_EXPRESS || brand == d.h.CardBrand.DISCOVER_DINERS ? new int[]{4, 10} : new int[]{4, 8, 12, 16};
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            for (int b : breaks) {
                if (i == b) {
                    out.append(' ');
                }
            }
            out.append(digits.charAt(i));
        }
        return out.toString();
    }

    /** MM/YY once a third digit is typed. */
    public static String formatExpiry(String text) {
        // Non-digits are dropped and at most four digits are kept, so 1/2345 becomes 1234 and then
        // 12/34, while 12 stays 12.
        String digits = text.replaceAll("[^0-9]", "");
        if (digits.length() > 4) {
            digits = digits.substring(0, 4);
        }
        return digits.length() > 2 ? digits.substring(0, 2) + "/" + digits.substring(2) : digits;
    }
}
