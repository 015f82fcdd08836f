/*
 * Dagger factory producing the Retrofit-backed VerificationApi; the Retrofit provider is read only
 * in get.
 */
package sqip.internal.verification;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class VerificationApiFactory implements dagger.internal.Factory<sqip.internal.verification.request.VerificationApi> {
    private final Provider<Retrofit> retrofitProvider;

    public VerificationApiFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public sqip.internal.verification.request.VerificationApi get() {
        // Creates a new proxy on each call; requests go to that Retrofit instance's base URL
        // through its converters.
        return retrofitProvider.get().create(sqip.internal.verification.request.VerificationApi.class);
    }

    public static VerificationApiFactory create(Provider<Retrofit> retrofitProvider) {
        return new VerificationApiFactory(retrofitProvider);
    }
}
