/*
 * Holds a buyer's billing contact in final fields. Moshi maps the fields to snake_case JSON keys,
 * and equality covers all seven fields.
 */
package n;

import com.squareup.moshi.Json;

import java.util.List;
import java.util.Objects;

/**
 * The buyer's billing contact that a verification is made for.
 */
public final class Contact {
    @Json(name = "given_name") private final String givenName;
    @Json(name = "family_name") private final String familyName;
    private final String email;
    @Json(name = "address_lines") private final List<String> addressLines;
    private final String city;
    @Json(name = "postal_code") private final String postalCode;
    @Json(name = "country_code") private final String countryCode;

    /**
     * Keeps the address list reference as passed, without copying it, so later changes the caller
     * makes to that list show in this object and in its hash.
     */
    public Contact(String givenName, String familyName, String email, List<String> addressLines, String city, String postalCode, String countryCode) {
        this.givenName = givenName;
        this.familyName = familyName;
        this.email = email;
        this.addressLines = addressLines;
        this.city = city;
        this.postalCode = postalCode;
        this.countryCode = countryCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Contact)) {
            return false;
        }
        Contact other = (Contact) o;
        // Each field is compared null-safely; addressLines are compared as lists, element by
        // element and in order.
        return Objects.equals(givenName, other.givenName) && Objects.equals(familyName, other.familyName)
                && Objects.equals(email, other.email) && Objects.equals(addressLines, other.addressLines)
                && Objects.equals(city, other.city) && Objects.equals(postalCode, other.postalCode)
                && Objects.equals(countryCode, other.countryCode);
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, so equal contacts hash alike.
        return Objects.hash(givenName, familyName, email, addressLines, city, postalCode, countryCode);
    }

    @Override
    public String toString() {
        return "Contact(given_name=" + givenName + ", family_name=" + familyName + ", email=" + email + ", address_lines="
                + addressLines + ", city=" + city + ", postal_code=" + postalCode + ", country_code=" + countryCode + ")";
    }
}
