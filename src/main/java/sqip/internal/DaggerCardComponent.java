/*
 * Wires the objects that build Google Pay nonce calls and serves them through nonceCallFactory.
 * The constructor builds the provider graph once. Application-level providers feed an OkHttp
 * client and Moshi, which go into one Retrofit instance; the error converter and the nonce service
 * are derived from that instance. Providers wrapped in DoubleCheck keep their first instance for
 * the life of the component, while private helpers assemble the network monitor, resources and
 * device info collector. A component is created only through builder().build().
 */
package sqip.internal;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;

import com.squareup.moshi.Moshi;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class DaggerCardComponent implements GooglePayComponent {
  /**
   * Every Provider field is set once in initialize and wrapped in DoubleCheck, so each one creates
   * its value on the first get and returns that same value afterwards.
   */
  private Provider<d.h.a.a.UserAgentInterceptor> userAgentProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<String> deviceIdProvider;

  /**
   * This field and localizedConfigProvider are not wrapped in DoubleCheck, so nothing here caches
   * what they produce.
   */
  private LocaleFactory localeProvider;

  private LocaleConfigFactory localizedConfigProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Moshi> moshiProvider;

  private Provider<String> baseUrlProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<Converter<ResponseBody, sqip.internal.device.ErrorBody>> errorConverterProvider;

  private Provider<sqip.internal.device.GooglePayNonceService> nonceServiceProvider;

  private Provider<ConnectivityManager> connectivityProvider;

  private Provider<String> installerPackageNameProvider;

  private DaggerCardComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns the providers in dependency order. Each create call receives fields assigned above it,
   * and a field read before its assignment would still be null, so reordering these lines can pass
   * null into a factory.
   */
  private void initialize(final Builder builder) {
    this.userAgentProvider = DoubleCheck.provider(UserAgentInterceptorFactory.create(ApplicationFactory.create()));
    this.sharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesFactory.create(ApplicationFactory.create()));
    this.deviceIdProvider = DoubleCheck.provider(DeviceIdFactory.create(sharedPreferencesProvider));
    this.localeProvider = LocaleFactory.create(ApplicationFactory.create());
    this.localizedConfigProvider = LocaleConfigFactory.create(deviceIdProvider, localeProvider);
    // The client combines the cached user agent interceptor, the uncached locale config and a gzip
    // interceptor, and DoubleCheck makes it one client per component.
    this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory
        .create(userAgentProvider, localizedConfigProvider, GzipInterceptor_Factory.create()));
    this.moshiProvider = DoubleCheck.provider(MoshiFactory.create());
    this.baseUrlProvider = DoubleCheck.provider(BaseUrlFactory.create());
    // Retrofit is built once from that client, Moshi and the base URL, and both providers below
    // derive from it.
    this.retrofitProvider = DoubleCheck.provider(RetrofitFactory
        .create(okHttpClientProvider, moshiProvider, baseUrlProvider));
    this.errorConverterProvider = DoubleCheck.provider(ErrorBodyConverterFactory.create(retrofitProvider));
    this.nonceServiceProvider = DoubleCheck.provider(sqip.internal.googlepay.GooglePayServiceFactory.create(retrofitProvider));
    this.connectivityProvider = DoubleCheck
        .provider(ConnectivityManager_Factory.create(ApplicationFactory.create()));
    this.installerPackageNameProvider = DoubleCheck.provider(InstallerPackageNameFactory.create(ApplicationFactory.create()));
  }

  @Override
  public sqip.internal.device.GooglePayNonceCall.Factory nonceCallFactory() {
    // Returns a new factory on every call; the API and service are cached, while the network
    // monitor, resources and device info are built fresh each time.
    return new sqip.internal.device.GooglePayNonceCall.Factory(errorConverterProvider.get(), nonceServiceProvider.get(), createNetworkMonitor(), provideResources(), createDeviceInfoCollector());
  }

  /**
   * Built anew on each call; the installer name and device id come from cached providers, so every
   * collector receives the same values.
   */
  private DeviceInfoCollector createDeviceInfoCollector() {
    return new DeviceInfoCollector(installerPackageNameProvider.get(), localeProvider, ApplicationFactory.provideApplicationChecked(), deviceIdProvider.get());
  }

  private NetworkMonitor createNetworkMonitor() {
    // Each call wraps the cached ConnectivityManager in a new monitor.
    return new NetworkMonitor(connectivityProvider.get());
  }

  /**
   * Resolves resources from the application on every call; no provider field stores them.
   */
  private Resources provideResources() {
    return ResourcesFactory.provideResources(ApplicationFactory.provideApplicationChecked());
  }

  /**
   * Takes no settings; builder() followed by build() is the only way to create a component.
   */
  public static final class Builder {
    private Builder() {
    }

    public GooglePayComponent build() {
      return new DaggerCardComponent(this);
    }
  }
}
