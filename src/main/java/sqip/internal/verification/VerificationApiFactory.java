package sqip.internal.verification;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class VerificationApiFactory implements dagger.internal.Factory<sqip.internal.verification.api.VerificationApi> {
    private final Provider<Retrofit> retrofitProvider;

    public VerificationApiFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public sqip.internal.verification.api.VerificationApi get() {
        return retrofitProvider.get().create(sqip.internal.verification.api.VerificationApi.class);
    }

    public static VerificationApiFactory create(Provider<Retrofit> retrofitProvider) {
        return new VerificationApiFactory(retrofitProvider);
    }
}
