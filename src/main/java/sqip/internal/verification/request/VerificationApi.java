package sqip.internal.verification.request;

import k.b.l_2;

import sqip.internal.verification.VerificationResponse;

/**
 * Interface for our Verifications Retrofit Api Service with `createVerification` method.
 */
public interface VerificationApi {

    /**
     * The leading slash makes Retrofit resolve the path from the host root, ignoring any path in
     * the base URL.
     */
    @l_2("/v2/analytics/verifications") k.b_2<VerificationResponse>
    createVerification(@k.b.a_2
                       CreateVerificationRequest request);
}
