/*
 * A single check on raw field text, implemented by the card number, expiry, CVV and postal code
 * validators.
 */
package sqip.internal.validation;

public interface Validator {
    boolean isValid(String text);
}
