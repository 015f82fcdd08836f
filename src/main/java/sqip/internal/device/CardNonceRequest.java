/*
 * Request body for the card-nonce call, serialized with Moshi. The @Json names give the snake_case
 * keys, and unannotated fields such as number and cvv keep their field names. ApiClient fills
 * clientId with the application id and idempotencyKey with a random UUID string.
 */
package sqip.internal.device;

import com.squareup.moshi.Json;

public final class CardNonceRequest {
    @Json(name = "client_id") final String clientId;
    @Json(name = "idempotency_key") final String idempotencyKey;
    @Json(name = "card") final CardData cardData;
    @Json(name = "device_profile") final DeviceProfile deviceProfile;

    public CardNonceRequest(String clientId, String idempotencyKey, CardData cardData, DeviceProfile deviceProfile) {
        this.clientId = clientId;
        this.idempotencyKey = idempotencyKey;
        this.cardData = cardData;
        this.deviceProfile = deviceProfile;
    }

    public static final class CardData {
        final String number;
        @Json(name = "exp_month") final int expMonth;
        @Json(name = "exp_year") final int expYear;
        final String cvv;
        /**
         * Goes out under the key postal_code, not under the field's name.
         */
        @Json(name = "postal_code") final String billingPostalCode;

        public CardData(String number, int expMonth, int expYear, String cvv, String billingPostalCode) {
            this.number = number;
            this.expMonth = expMonth;
            this.expYear = expYear;
            this.cvv = cvv;
            this.billingPostalCode = billingPostalCode;
        }
    }
}
