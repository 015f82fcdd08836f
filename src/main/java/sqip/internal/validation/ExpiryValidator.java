/*
 * Reads the current date from Calendar, in the default time zone.
 */
package sqip.internal.validation;

import java.util.Calendar;

/**
 * MM/YY with a month from 01 to 12, not before the current month.
 */
public final class ExpiryValidator implements Validator {
    @Override
    public boolean isValid(String text) {
        if (!text.matches("[0-9]{2}/[0-9]{2}")) {
            return false;
        }
        int month = Integer.parseInt(text.substring(0, 2));
        // Two-digit years map into 2000 to 2099, so "12/99" means December 2099.
        int year = 2000 + Integer.parseInt(text.substring(3));
        if (month < 1 || month > 12) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the + 1.
        return year > thisYear || (year == thisYear && month >= now.get(Calendar.MONTH) + 1);
    }
}
