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

/**
 * Builds its own singletons, separate from SqipComponent; instances are not shared between the two
 * components.
 */
public final class DaggerCardComponent implements GooglePayComponent {
  private Provider<d.h.a.a.UserAgentInterceptor> userAgentProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<String> nonceProvider;

  private LocaleFactory keyProvider;

  private LocaleConfigFactory tokenStore;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Moshi> jsonAdapterProvider;

  private Provider<String> merchantIdProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<Converter<ResponseBody, sqip.internal.device.ErrorBody>> cardApiProvider;

  private Provider<sqip.internal.googlepay.GooglePayService> cardParserProvider;

  private Provider<ConnectivityManager> connectivityProvider;

  private Provider<String> deviceIdProvider;

  private DaggerCardComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Named builder2 because builder() is taken by the interface method below.
   */
  public static Builder builder2() {
    return new Builder();
  }

  /**
   * Same order rule as in SqipComponent: each provider is assigned before it is passed on. The
   * builder argument is not read.
   */
  private void initialize(final Builder builder) {
    this.userAgentProvider = DoubleCheck.provider(UserAgentInterceptorFactory.create(ApplicationFactory.create()));
    this.sharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesFactory.create(ApplicationFactory.create()));
    this.nonceProvider = DoubleCheck.provider(PreferenceValueFactory.create(sharedPreferencesProvider));
    this.keyProvider = LocaleFactory.create(ApplicationFactory.create());
    this.tokenStore = LocaleConfigFactory.create(nonceProvider, keyProvider);
    this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory
        .create(userAgentProvider, tokenStore, GzipInterceptor_Factory.create()));
    this.jsonAdapterProvider = DoubleCheck.provider(MoshiFactory.create());
    this.merchantIdProvider = DoubleCheck.provider(MerchantStringFactory.create());
    this.retrofitProvider = DoubleCheck.provider(RetrofitFactory
        .create(okHttpClientProvider, jsonAdapterProvider, merchantIdProvider));
    this.cardApiProvider = DoubleCheck.provider(CardNonceApiFactory.create(retrofitProvider));
    this.cardParserProvider = DoubleCheck.provider(sqip.internal.googlepay.GooglePayServiceFactory.create(retrofitProvider));
    this.connectivityProvider = DoubleCheck
        .provider(ConnectivityManager_Factory.create(ApplicationFactory.create()));
    this.deviceIdProvider = DoubleCheck.provider(ApplicationNameFactory.create(ApplicationFactory.create()));
  }

  @Override
  public sqip.internal.device.GooglePayNonceCall.Factory builder() {
    // Returns a new factory on every call; the API and service are cached, while the network
    // checker, resources and device info are built fresh each time.
    return new sqip.internal.device.GooglePayNonceCall.Factory(cardApiProvider.get(), cardParserProvider.get(), createNetworkChecker(), provideResources(), createRequester());
  }

  private DeviceInfoCollector createRequester() {
    // Passes the LocaleFactory itself rather than a value from it.
    return new DeviceInfoCollector(deviceIdProvider.get(), keyProvider, ApplicationFactory.provideApplicationChecked(), nonceProvider.get());
  }

  private NetworkChecker createNetworkChecker() {
    // Each call wraps the cached ConnectivityManager in a new checker.
    return new NetworkChecker(connectivityProvider.get());
  }

  private Resources provideResources() {
    return ResourcesFactory.provideResources(ApplicationFactory.provideApplicationChecked());
  }

  public static final class Builder {
    private Builder() {
    }

    public GooglePayComponent build() {
      return new DaggerCardComponent(this);
    }
  }
}
