/*
 * Retrofit service for one endpoint, which posts the outcome of a challenge for an existing
 * verification.
 */
package sqip.internal.verification.service;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

import sqip.internal.verification.VerificationResponse;
import sqip.internal.verification.model.ConnectChallengeUpdate;

/**
 * Reports how the challenge of a verification ended.
 */
public interface VerificationService {
    /**
     * The id path segment is filled from verificationId, and the update is sent as the request
     * body.
     */
    @POST("/v2/analytics/verifications/{id}/challenge")
    Call<VerificationResponse> updateChallenge(@Path("id") String verificationId, @Body ConnectChallengeUpdate update);
}
