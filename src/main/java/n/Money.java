/*
 * Pairs an amount with its currency; Moshi writes currencyCode under the key currency_code.
 */
package n;

import com.squareup.moshi.Json;

import java.util.Objects;

/**
 * An amount of money in the smallest unit of its currency.
 */
public final class Money {
    private final long amount;
    @Json(name = "currency_code") private final String currencyCode;

    public Money(long amount, String currencyCode) {
        this.amount = amount;
        this.currencyCode = currencyCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Money)) {
            return false;
        }
        Money other = (Money) o;
        // Both parts must match: 100 in 'USD' equals neither 100 in 'EUR' nor 1000 in 'USD'.
        return amount == other.amount && Objects.equals(currencyCode, other.currencyCode);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes amount to a Long and hashes the same two fields that equals compares.
        return Objects.hash(amount, currencyCode);
    }

    @Override
    public String toString() {
        return "Money(amount=" + amount + ", currency_code=" + currencyCode + ")";
    }
}
