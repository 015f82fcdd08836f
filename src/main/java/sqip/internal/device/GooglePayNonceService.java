/*
 * Retrofit interface that POSTs a NonceRequest to v2/google-pay-nonce; the answer is parsed as a
 * NonceResponse.
 */
package sqip.internal.device;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GooglePayNonceService {
    @POST("v2/google-pay-nonce")
    Call<NonceResponse> createNonce(@Body NonceRequest request);
}
