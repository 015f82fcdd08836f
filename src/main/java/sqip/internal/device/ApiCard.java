package sqip.internal.device;

import com.squareup.moshi.Json;

/**
 * The card as the payments API describes it.
 */
public final class ApiCard {
    public d.h.CardBrand brand;
    @Json(name = "last_four") public String lastFour;
    @Json(name = "exp_month") public int expMonth;
    @Json(name = "exp_year") public int expYear;
    @Json(name = "postal_code") public String postalCode;
}
