/*
 * Dagger factory that builds the card-entry Retrofit by passing the provided client, Moshi and
 * base URL to ServiceModule.provideRetrofit, so its async callbacks run on the main thread.
 */
package sqip.internal.cardentry;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import sqip.internal.ServiceModule;

public final class CardEntryRetrofitFactory implements dagger.internal.Factory<Retrofit> {
    private final Provider<OkHttpClient> clientProvider;
    private final Provider<Moshi> moshiProvider;
    /**
     * The base URL must end with a slash because Retrofit rejects it otherwise;
     * ConstantsModule.setBaseUrl appends one.
     */
    private final Provider<String> baseUrlProvider;

    public CardEntryRetrofitFactory(Provider<OkHttpClient> clientProvider, Provider<Moshi> moshiProvider, Provider<String> baseUrlProvider) {
        this.clientProvider = clientProvider;
        this.moshiProvider = moshiProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public Retrofit get() {
        // Each get() makes a new Retrofit instance.
        return ServiceModule.provideRetrofit(clientProvider.get(), moshiProvider.get(), baseUrlProvider.get());
    }

    public static CardEntryRetrofitFactory create(Provider<OkHttpClient> clientProvider, Provider<Moshi> moshiProvider, Provider<String> baseUrlProvider) {
        return new CardEntryRetrofitFactory(clientProvider, moshiProvider, baseUrlProvider);
    }
}
