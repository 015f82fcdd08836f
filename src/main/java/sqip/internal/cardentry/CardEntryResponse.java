package sqip.internal.cardentry;

import com.squareup.moshi.Json;

import sqip.internal.EnvironmentConfig;

/**
 * The payments API's card-entry settings for one application: its environment, the buyer's
 * country and whether a postal code is asked, and the 3-D Secure server that challenges buyers.
 */
public final class CardEntryResponse {
    private EnvironmentConfig.Environment environment;
    @Json(name = "country_code") private String countryCode;
    @Json(name = "postal_code_required") private boolean postalCodeRequired;
    @Json(name = "three_ds_server_url") private String threeDsServerUrl;
    @Json(name = "directory_server_id") private String directoryServerId;

    public EnvironmentConfig.Environment getEnvironment() {
        return environment;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public boolean isPostalCodeRequired() {
        return postalCodeRequired;
    }

    public String getThreeDsServerUrl() {
        return threeDsServerUrl;
    }

    public String getDirectoryServerId() {
        return directoryServerId;
    }
}
