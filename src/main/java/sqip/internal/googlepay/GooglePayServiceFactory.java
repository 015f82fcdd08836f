package sqip.internal.googlepay;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GooglePayServiceFactory implements dagger.internal.Factory<GooglePayService> {
    private final Provider<Retrofit> retrofitProvider;

    public GooglePayServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public GooglePayService get() {
        return retrofitProvider.get().create(GooglePayService.class);
    }

    public static GooglePayServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new GooglePayServiceFactory(retrofitProvider);
    }
}
