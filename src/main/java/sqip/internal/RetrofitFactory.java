package sqip.internal;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds the k.L instance from the HTTP client, the d.h.b.J instance and the String provider's
 * value.
 */
public final class RetrofitFactory implements m.a.b_2<k.L> {
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<d.h.b.J> moshiProvider;
  private final Provider<String> stringProvider;

  @Override
  public k.L get() {
    return provideFromProviders(this.clientProvider, this.moshiProvider, this.stringProvider);
  }

  public RetrofitFactory(Provider<OkHttpClient> clientProvider, Provider<d.h.b.J> moshiProvider, Provider<String> stringProvider) {
    this.clientProvider = clientProvider;
    this.moshiProvider = moshiProvider;
    this.stringProvider = stringProvider;
  }

  public static RetrofitFactory create(Provider<OkHttpClient> provider, Provider<d.h.b.J> provider2, Provider<String> provider3) {
    return new RetrofitFactory(provider, provider2, provider3);
  }

  public static k.L provideFromProviders(Provider<OkHttpClient> provider, Provider<d.h.b.J> provider2, Provider<String> provider3) {
    return proxyProvideRetrofit(provider.get(), provider2.get(), provider3.get());
  }

  /**
   * The String value is passed as baseUrl.
   */
  public static k.L proxyProvideRetrofit(OkHttpClient client, d.h.b.J moshi, String baseUrl) {
    k.L provideRetrofit = ServiceModule.provideRetrofit(client, moshi, baseUrl);
    // A null result fails here with this message.
    m.a.c_2.a(provideRetrofit, "Cannot return null from a non-@Nullable @Provides method");
    return provideRetrofit;
  }
}
