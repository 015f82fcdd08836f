/*
 * Checks card numbers after stripping spaces, using the brand guessed from the digits to set the
 * allowed length. isValid checks a finished number and isValidPrefix checks one being typed; both
 * share the Luhn check.
 */
package sqip.internal.validation;

import d.h.CardBrand;
import d.h.CardBrandGuesser;
import sqip.internal.CardTextUtils;

/**
 * A number is valid when it has the full length for its brand and passes the Luhn check.
 */
public final class CardNumberValidator implements Validator {
    @Override
    public boolean isValid(String text) {
        String digits = CardTextUtils.stripSpaces(text);
        // Rejects the empty string, and any non-digit left after stripping, before the brand guess
        // sees the text.
        if (!digits.matches("[0-9]+")) {
            return false;
        }
        CardBrand brand = CardBrandGuesser.guessBrand(digits);
        int length = digits.length();
        // Union Pay, JCB and Discover accept any length from 16 up to the brand maximum; every
        // other brand needs exactly its maximum.
        boolean fullLength = brand == CardBrand.UNION_PAY || brand == CardBrand.JCB || brand == CardBrand.DISCOVER
                ? length >= 16 && length <= CardTextUtils.maxNumberLength(brand)
                : length == CardTextUtils.maxNumberLength(brand);
        return fullLength && luhn(digits);
    }

    /** True while the text can still grow into a valid number. */
    public boolean isValidPrefix(String text) {
        String digits = CardTextUtils.stripSpaces(text);
        if (!digits.matches("[0-9]*")) {
            return false;
        }
        int max = CardTextUtils.maxNumberLength(CardBrandGuesser.guessBrand(digits));
        return digits.length() < max || (digits.length() == max && luhn(digits));
    }

    /**
     * Doubles every second digit counted from the right and subtracts 9 from results above 9.
     * Example: "59" gives 9 + (10 - 9) = 10, so it passes.
     */
    static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
        }
        return sum % 10 == 0;
    }
}
