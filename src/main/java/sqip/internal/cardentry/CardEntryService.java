/*
 * Retrofit interface for the card-entry settings request, returning the raw body for the caller to
 * parse.
 */
package sqip.internal.cardentry;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CardEntryService {
    @GET("/v2/card-entry/settings")
    Call<ResponseBody> getSettings(@Query("client_id") String clientId, @Query("locale") String locale, @Query("device_id") String deviceId);
}
