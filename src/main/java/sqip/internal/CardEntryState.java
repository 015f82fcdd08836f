/*
 * Holds one immutable snapshot of the card form: the four field texts, which field has focus, the
 * detected brand, a status for each checked field plus an overall status, and the enabled and
 * show-errors flags. Changes produce a new snapshot through copy instead of changing this one. The
 * entry screen reads the overall status to enable its save button.
 */
package sqip.internal;

/**
 * Immutable state of the card form. In copy, bit i of the mask keeps the current value of the
 * i-th field instead of the one passed.
 */
public final class CardEntryState {
    public enum CardField {
        CARD_NUMBER,
        EXPIRATION,
        CVV,
        POSTAL
    }

    public enum ValidationStatus {
        VALID,
        INCOMPLETE,
        ERROR
    }

    private final CardField focusedField;
    private final String cardNumber;
    private final String expiration;
    private final String cvv;
    private final String postalCode;
    private final d.h.CardBrand brand;
    /**
     * Per-field results; the postal code has no status of its own here.
     */
    private final ValidationStatus cvvStatus;
    private final ValidationStatus cardNumberStatus;
    private final ValidationStatus expiryStatus;
    /**
     * Overall result for the whole form, kept apart from the three field statuses.
     */
    private final ValidationStatus status;
    private final int index;
    private final boolean enabled;
    private final boolean showErrors;

    public CardEntryState(CardField focusedField, String cardNumber, String expiration, String cvv, String postalCode, d.h.CardBrand brand, ValidationStatus cvvStatus, ValidationStatus cardNumberStatus, ValidationStatus expiryStatus, ValidationStatus status, int index, boolean enabled, boolean showErrors) {
        this.focusedField = focusedField;
        this.cardNumber = cardNumber;
        this.expiration = expiration;
        this.cvv = cvv;
        this.postalCode = postalCode;
        this.brand = brand;
        this.cvvStatus = cvvStatus;
        this.cardNumberStatus = cardNumberStatus;
        this.expiryStatus = expiryStatus;
        this.status = status;
        this.index = index;
        this.enabled = enabled;
        this.showErrors = showErrors;
    }

    /**
     * Starting form: focus on the card number, all texts empty, brand OTHER_BRAND, every status
     * INCOMPLETE, index 0, enabled, errors hidden.
     */
    public CardEntryState() {
        this(CardField.CARD_NUMBER, "", "", "", "", d.h.CardBrand.OTHER_BRAND, ValidationStatus.INCOMPLETE, ValidationStatus.INCOMPLETE, ValidationStatus.INCOMPLETE, ValidationStatus.INCOMPLETE, 0, true, false);
    }

    /**
     * Each set bit keeps the value from s and each clear bit takes the argument, in constructor
     * order from bit 0 (focus) to bit 12 (showErrors). For example, mask 2 | 8 = 10 keeps the card
     * number and CVV of s and takes every other value from the arguments. The trailing Object is
     * ignored.
     */
    public static CardEntryState copy(CardEntryState s, CardField focusedField, String cardNumber, String expiration, String cvv, String postalCode, d.h.CardBrand brand, ValidationStatus cvvStatus, ValidationStatus cardNumberStatus, ValidationStatus expiryStatus, ValidationStatus status, int index, boolean enabled, boolean showErrors, int mask, Object unused) {
        return new CardEntryState(
                (mask & 1) != 0 ? s.focusedField : focusedField,
                (mask & 2) != 0 ? s.cardNumber : cardNumber,
                (mask & 4) != 0 ? s.expiration : expiration,
                (mask & 8) != 0 ? s.cvv : cvv,
                (mask & 16) != 0 ? s.postalCode : postalCode,
                (mask & 32) != 0 ? s.brand : brand,
                (mask & 64) != 0 ? s.cvvStatus : cvvStatus,
                (mask & 128) != 0 ? s.cardNumberStatus : cardNumberStatus,
                (mask & 256) != 0 ? s.expiryStatus : expiryStatus,
                (mask & 512) != 0 ? s.status : status,
                (mask & 1024) != 0 ? s.index : index,
                (mask & 2048) != 0 ? s.enabled : enabled,
                (mask & 4096) != 0 ? s.showErrors : showErrors);
    }

    public CardField getFocusedField() {
        return focusedField;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getExpiration() {
        return expiration;
    }

    public String getCvv() {
        return cvv;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public d.h.CardBrand getBrand() {
        return brand;
    }

    public ValidationStatus getCvvStatus() {
        return cvvStatus;
    }

    public ValidationStatus getCardNumberStatus() {
        return cardNumberStatus;
    }

    public ValidationStatus getExpiryStatus() {
        return expiryStatus;
    }

    public ValidationStatus getStatus() {
        return status;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean getShowErrors() {
        return showErrors;
    }

    @Override
    public String toString() {
        // The CVV text, index, enabled flag and show-errors flag are left out of the string; the
        // CVV status is still printed.
        return "CardEntryState(focusedField=" + focusedField + ", cardNumber=" + cardNumber + ", expiration=" + expiration
                + ", postalCode=" + postalCode + ", brand=" + brand + ", cardNumberStatus=" + cardNumberStatus
                + ", expiryStatus=" + expiryStatus + ", cvvStatus=" + cvvStatus + ", status=" + status + ")";
    }
}
