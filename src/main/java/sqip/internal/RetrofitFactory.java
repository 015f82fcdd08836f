/*
 * Dagger factory for Retrofit. get pulls the client, the Moshi instance and the base URL string
 * from three providers and passes them to ServiceModule.provideRetrofit, null-checking the result.
 * The client, Moshi, base URL order is kept through every method.
 */
package sqip.internal;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds the Retrofit instance from the HTTP client, the Moshi instance and the base URL.
 */
public final class RetrofitFactory implements dagger.internal.Factory<retrofit2.Retrofit> {
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<com.squareup.moshi.Moshi> moshiProvider;
  /**
   * Typed only as a String provider, so the compiler cannot tell it from any other String binding.
   */
  private final Provider<String> baseUrlProvider;

  @Override
  public retrofit2.Retrofit get() {
    return provideFromProviders(this.clientProvider, this.moshiProvider, this.baseUrlProvider);
  }

  public RetrofitFactory(Provider<OkHttpClient> clientProvider, Provider<com.squareup.moshi.Moshi> moshiProvider, Provider<String> baseUrlProvider) {
    this.clientProvider = clientProvider;
    this.moshiProvider = moshiProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  public static RetrofitFactory create(Provider<OkHttpClient> provider, Provider<com.squareup.moshi.Moshi> provider2, Provider<String> provider3) {
    return new RetrofitFactory(provider, provider2, provider3);
  }

  public static retrofit2.Retrofit provideFromProviders(Provider<OkHttpClient> provider, Provider<com.squareup.moshi.Moshi> provider2, Provider<String> provider3) {
    // Every get pulls fresh values from all three providers, in client, Moshi, base URL order.
    return proxyProvideRetrofit(provider.get(), provider2.get(), provider3.get());
  }

  public static retrofit2.Retrofit proxyProvideRetrofit(OkHttpClient client, com.squareup.moshi.Moshi moshi, String baseUrl) {
    retrofit2.Retrofit provideRetrofit = ServiceModule.provideRetrofit(client, moshi, baseUrl);
    // A null Retrofit throws a NullPointerException with this message.
    dagger.internal.Preconditions.checkNotNull(provideRetrofit, "Cannot return null from a non-@Nullable @Provides method");
    return provideRetrofit;
  }
}
