/*
 * Dagger factory for OkHttpClient. get pulls one value from each of three providers and passes
 * them to ServiceModule.provideOkHttpClient, null-checking the result. The user-agent, config and
 * gzip order holds in the constructor, create, provideFromProviders and the module call; the field
 * declaration order differs.
 */
package sqip.internal;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds the OkHttpClient from the User-Agent interceptor, the localized config and the gzip interceptor.
 */
public final class OkHttpClientFactory implements dagger.internal.Factory<OkHttpClient> {
  private final Provider<d.h.a.a.UserAgentInterceptor> userAgentProvider;
  private final Provider<GzipInterceptor> interceptorProvider;
  private final Provider<LocalizedConfig> configProvider;

  @Override
  public OkHttpClient get() {
    // The config provider is passed second and the gzip provider third, matching the parameter
    // order.
    return provideFromProviders(this.userAgentProvider, this.configProvider, this.interceptorProvider);
  }

  public OkHttpClientFactory(Provider<d.h.a.a.UserAgentInterceptor> provider, Provider<LocalizedConfig> provider2, Provider<GzipInterceptor> provider3) {
    this.userAgentProvider = provider;
    this.configProvider = provider2;
    this.interceptorProvider = provider3;
  }

  public static OkHttpClientFactory create(Provider<d.h.a.a.UserAgentInterceptor> provider, Provider<LocalizedConfig> provider2, Provider<GzipInterceptor> provider3) {
    return new OkHttpClientFactory(provider, provider2, provider3);
  }

  public static OkHttpClient provideFromProviders(Provider<d.h.a.a.UserAgentInterceptor> provider, Provider<LocalizedConfig> provider2, Provider<GzipInterceptor> provider3) {
    // Each get pulls fresh values from all three providers in turn: user agent, config, gzip.
    return proxyProvideOkHttpClient(provider.get(), provider2.get(), provider3.get());
  }

  public static OkHttpClient proxyProvideOkHttpClient(d.h.a.a.UserAgentInterceptor userAgent, LocalizedConfig config, GzipInterceptor gzipInterceptor) {
    OkHttpClient provideOkHttpClient = ServiceModule.provideOkHttpClient(userAgent, config, gzipInterceptor);
    // A null client throws a NullPointerException with this message.
    dagger.internal.Preconditions.checkNotNull(provideOkHttpClient, "Cannot return null from a non-@Nullable @Provides method");
    return provideOkHttpClient;
  }
}
