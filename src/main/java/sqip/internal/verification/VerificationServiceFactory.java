/*
 * Dagger factory for VerificationService, the Retrofit interface that VerificationUseCase receives
 * alongside VerificationApi.
 */
package sqip.internal.verification;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class VerificationServiceFactory implements dagger.internal.Factory<sqip.internal.verification.service.VerificationService> {
    private final Provider<Retrofit> retrofitProvider;

    public VerificationServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public sqip.internal.verification.service.VerificationService get() {
        // Creates a new proxy on each call, from the Retrofit instance the provider returns at
        // that moment.
        return retrofitProvider.get().create(sqip.internal.verification.service.VerificationService.class);
    }

    public static VerificationServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new VerificationServiceFactory(retrofitProvider);
    }
}
