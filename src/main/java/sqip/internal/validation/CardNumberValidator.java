package sqip.internal.validation;

import d.h.e_2;
import d.h.f_2;
import sqip.internal.CardTextUtils;

/**
 * A number is valid when it has the full length for its brand and passes the Luhn check.
 */
public final class CardNumberValidator implements Validator {
    @Override
    public boolean isValid(String text) {
        String digits = CardTextUtils.stripSpaces(text);
        if (!digits.matches("[0-9]+")) {
            return false;
        }
        e_2 brand = f_2.a(digits);
        int length = digits.length();
        boolean fullLength = brand == e_2.UNION_PAY || brand == e_2.JCB || brand == e_2.DISCOVER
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
        int max = CardTextUtils.maxNumberLength(f_2.a(digits));
        return digits.length() < max || (digits.length() == max && luhn(digits));
    }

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
