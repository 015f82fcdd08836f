/*
 * Retrofit interface: each call POSTs the request body to v2/card-nonce, relative to the base URL.
 */
package sqip.internal.device;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CardNonceService {
    @POST("v2/card-nonce")
    Call<CardNonceResponse> createCardNonce(@Body CardNonceRequest request);
}
