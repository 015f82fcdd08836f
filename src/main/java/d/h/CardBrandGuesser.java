/*
 * Maps a digit string to a CardBrand by testing fixed prefixes and numeric prefix ranges in a set
 * order, returning the first match.
 */
package d.h;

/**
 * Guesses the card brand from the leading digits of a card number.
 */
public final class CardBrandGuesser {
    private CardBrandGuesser() {
    }

    /**
     * The order settles overlaps. '3530' fails every earlier test and lands in JCB through 3528 to
     * 3589, and '2500' is MASTER_CARD through 2221 to 2720. An empty string gives OTHER_BRAND, and
     * null throws.
     */
    public static CardBrand guessBrand(String digits) {
        if (digits.startsWith("4")) {
            return CardBrand.VISA;
        }
        if (digits.startsWith("34") || digits.startsWith("37")) {
            return CardBrand.AMERICAN_EXPRESS;
        }
        if (digits.startsWith("6011") || digits.startsWith("65") || inRange(digits, 644, 649)) {
            return CardBrand.DISCOVER;
        }
        if (digits.startsWith("36") || digits.startsWith("38") || digits.startsWith("39") || inRange(digits, 300, 305)) {
            return CardBrand.DISCOVER_DINERS;
        }
        if (inRange(digits, 51, 55) || inRange(digits, 2221, 2720)) {
            return CardBrand.MASTER_CARD;
        }
        if (inRange(digits, 3528, 3589)) {
            return CardBrand.JCB;
        }
        if (digits.startsWith("62")) {
            return CardBrand.UNION_PAY;
        }
        return CardBrand.OTHER_BRAND;
    }

    /**
     * Reads as many leading digits as low has and checks them against the range: with 300 and 305,
     * '3056' gives 305 and matches. Input that is too short or not numeric does not match.
     */
    private static boolean inRange(String digits, int low, int high) {
        int length = String.valueOf(low).length();
        if (digits.length() < length) {
            return false;
        }
        try {
            int prefix = Integer.parseInt(digits.substring(0, length));
            return prefix >= low && prefix <= high;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
