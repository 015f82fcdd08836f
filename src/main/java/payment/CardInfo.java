/*
 * Holds the non-secret details of a card. It is Serializable so it can travel in an Intent extra;
 * CardEntry.handleActivityResult reads it back from EXTRA_CARD.
 */
package payment;

import java.io.Serializable;
import java.util.Objects;

/**
 * The non-secret details of a card.
 */
public final class CardInfo implements Serializable {
    /**
     * An enum, so it serializes by name and equals can compare it with ==.
     */
    private final d.h.CardBrand brand;
    private final String lastFourDigits;
    /**
     * Stored as given; nothing here checks the month range or the year format.
     */
    private final int expirationMonth;
    private final int expirationYear;
    private final String postalCode;

    public CardInfo(d.h.CardBrand brand, String lastFourDigits, int expirationMonth, int expirationYear, String postalCode) {
        this.brand = brand;
        this.lastFourDigits = lastFourDigits;
        this.expirationMonth = expirationMonth;
        this.expirationYear = expirationYear;
        this.postalCode = postalCode;
    }

    public d.h.CardBrand getBrand() {
        return brand;
    }

    public String getLastFourDigits() {
        return lastFourDigits;
    }

    public int getExpirationMonth() {
        return expirationMonth;
    }

    public int getExpirationYear() {
        return expirationYear;
    }

    public String getPostalCode() {
        return postalCode;
    }

    @Override
    public boolean equals(Object other) {
        // instanceof is false for null, so equals(null) returns false without a separate check;
        // being final, the class has no subclasses to compare against.
        if (!(other instanceof CardInfo)) {
            return false;
        }
        CardInfo card = (CardInfo) other;
        return brand == card.brand && Objects.equals(lastFourDigits, card.lastFourDigits) && expirationMonth == card.expirationMonth
                && expirationYear == card.expirationYear && Objects.equals(postalCode, card.postalCode);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal cards hash alike.
        return Objects.hash(brand, lastFourDigits, expirationMonth, expirationYear, postalCode);
    }

    @Override
    public String toString() {
        return "CardInfo(brand=" + brand + ", lastFourDigits=" + lastFourDigits + ", expirationMonth=" + expirationMonth
                + ", expirationYear=" + expirationYear + ", postalCode=" + postalCode + ")";
    }
}
