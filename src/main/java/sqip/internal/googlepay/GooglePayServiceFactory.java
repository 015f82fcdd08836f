/*
 * Dagger factory that gives a GooglePayNonceService backed by the injected Retrofit instance. The
 * provider is read only when get runs.
 */
package sqip.internal.googlepay;

import javax.inject.Provider;

import retrofit2.Retrofit;
import sqip.internal.device.GooglePayNonceService;

public final class GooglePayServiceFactory implements dagger.internal.Factory<GooglePayNonceService> {
    private final Provider<Retrofit> retrofitProvider;

    public GooglePayServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public GooglePayNonceService get() {
        // Each call creates a new proxy; the base URL and converters come from that Retrofit
        // instance.
        return retrofitProvider.get().create(GooglePayNonceService.class);
    }

    public static GooglePayServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new GooglePayServiceFactory(retrofitProvider);
    }
}
