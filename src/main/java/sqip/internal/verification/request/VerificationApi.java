package sqip.internal.verification.request;

import retrofit2.http.POST;

import sqip.internal.verification.VerificationResponse;

/**
 * Interface for our Verifications Retrofit Api Service with `createVerification` method.
 */
public interface VerificationApi {

    /**
     * The leading slash makes Retrofit resolve the path from the host root, ignoring any path in
     * the base URL.
     */
    @POST("/v2/analytics/verifications") retrofit2.Call<VerificationResponse>
    createVerification(@retrofit2.http.Body
                       CreateVerificationRequest request);
}
