/*
 * Only the trimmed length counts: "  1 2 " trims to "1 2" and passes.
 */
package sqip.internal.validation;

public final class PostalCodeValidator implements Validator {
    @Override
    public boolean isValid(String text) {
        return text.trim().length() >= 3;
    }
}
