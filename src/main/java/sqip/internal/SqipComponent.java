/*
 * Builds the dependency graph for card verification and card entry, and exposes a CardVerifier
 * through getVerifier. Application-level providers feed one OkHttp client and Moshi. The client
 * and Moshi go into two Retrofit instances, one for verification calls and one for card entry
 * calls. The verification converter, API and service lead to a use case. Card entry service,
 * executor, response adapter and flow lead to a settings factory. Both feed the cached verifier.
 * Fields must be assigned in the order initialize uses, and a component is created only through
 * builder().build().
 */
package sqip.internal;

import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import dagger.internal.DoubleCheck;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class SqipComponent implements ComponentContract {
  /**
   * Every field typed Provider is wrapped in DoubleCheck in initialize, so each one returns the
   * same instance for the life of this component.
   */
  private Provider<d.h.a.a.UserAgentInterceptor> userAgentProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<String> deviceIdProvider;

  /**
   * Not wrapped in DoubleCheck, so each use builds a new instance; the same holds for
   * localizedConfigProvider, networkMonitorProvider, resourcesProvider, deviceInfoCollectorProvider
   * and flowProvider.
   */
  private LocaleFactory localeProvider;

  private LocaleConfigFactory localizedConfigProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Moshi> moshiProvider;

  private Provider<String> baseUrlProvider;

  private Provider<Retrofit> retrofitProvider;

  /**
   * This converter, the API and the service below all derive from the one shared retrofitProvider.
   */
  private Provider<Converter<ResponseBody, sqip.internal.verification.VerificationResponse>> verificationConverterProvider;

  private Provider<sqip.internal.verification.request.VerificationApi> verificationApiProvider;

  private Provider<sqip.internal.verification.service.VerificationService> verificationServiceProvider;

  private Provider<ConnectivityManager> connectivityManagerProvider;

  private NetworkMonitorFactory networkMonitorProvider;

  private ResourcesFactory resourcesProvider;

  private Provider<String> installerPackageNameProvider;

  private DeviceInfoCollectorFactory deviceInfoCollectorProvider;

  private Provider<sqip.internal.verification.usecase.VerificationUseCase> verificationUseCaseProvider;

  private Provider<sqip.internal.verification.launch.VerificationLauncher> verificationLauncherProvider;

  private Provider<String> cardEntryBaseUrlProvider;

  private Provider<Retrofit> cardEntryRetrofitProvider;

  private Provider<sqip.internal.cardentry.CardEntryService> cardEntryServiceProvider;

  /**
   * One executor per component, shared through the cached settings factory.
   */
  private Provider<ExecutorService> executorServiceProvider;

  private Provider<JsonAdapter<sqip.internal.cardentry.CardEntryResponse>> cardEntryResponseAdapterProvider;

  private FlowFactory flowProvider;

  private Provider<sqip.internal.cardentry.CardEntrySettings.Factory> cardEntrySettingsFactoryProvider;

  private Provider<sqip.internal.verification.CardVerifier> cardVerifierProvider;

  private SqipComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns the providers in dependency order. Each create call receives fields assigned above it,
   * and a field read before its assignment would still be null, so moving a line above its inputs
   * would pass null into a factory.
   */
  private void initialize(final Builder builder) {
    this.userAgentProvider = DoubleCheck.provider(UserAgentInterceptorFactory.create(ApplicationFactory.create()));
    this.sharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesFactory.create(ApplicationFactory.create()));
    this.deviceIdProvider = DoubleCheck.provider(DeviceIdFactory.create(sharedPreferencesProvider));
    this.localeProvider = LocaleFactory.create(ApplicationFactory.create());
    this.localizedConfigProvider = LocaleConfigFactory.create(deviceIdProvider, localeProvider);
    this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory
        .create(userAgentProvider, localizedConfigProvider, GzipInterceptor_Factory.create()));
    this.moshiProvider = DoubleCheck.provider(MoshiFactory.create());
    this.baseUrlProvider = DoubleCheck.provider(BaseUrlFactory.create());
    // Retrofit is built once for the verification providers below.
    this.retrofitProvider = DoubleCheck.provider(RetrofitFactory
        .create(okHttpClientProvider, moshiProvider, baseUrlProvider));
    this.verificationConverterProvider = DoubleCheck.provider(sqip.internal.verification.VerificationResponseConverterFactory.create(retrofitProvider));
    this.verificationApiProvider = DoubleCheck.provider(sqip.internal.verification.VerificationApiFactory.create(retrofitProvider));
    this.verificationServiceProvider = DoubleCheck.provider(sqip.internal.verification.VerificationServiceFactory.create(retrofitProvider));
    this.connectivityManagerProvider = DoubleCheck
        .provider(ConnectivityManager_Factory.create(ApplicationFactory.create()));
    // Wraps the cached ConnectivityManager provider in an uncached monitor factory.
    this.networkMonitorProvider = NetworkMonitorFactory.create(connectivityManagerProvider);
    this.resourcesProvider = ResourcesFactory.create(ApplicationFactory.create());
    this.installerPackageNameProvider = DoubleCheck.provider(InstallerPackageNameFactory.create(ApplicationFactory.create()));
    // This is a new object on every get, but it wraps the cached deviceIdProvider, so they all see
    // the same stored value.
    this.deviceInfoCollectorProvider = DeviceInfoCollectorFactory.create(installerPackageNameProvider, localeProvider, ApplicationFactory.create(), this.deviceIdProvider);
    // The use case is cached, but three of its six inputs are uncached factories, passed as
    // providers rather than as built values.
    this.verificationUseCaseProvider = DoubleCheck.provider(sqip.internal.verification.VerificationUseCaseFactory.create(verificationConverterProvider, verificationApiProvider, verificationServiceProvider, networkMonitorProvider, resourcesProvider, deviceInfoCollectorProvider));
    this.verificationLauncherProvider = DoubleCheck.provider(sqip.internal.verification.VerificationLauncherFactory.create());
    this.cardEntryBaseUrlProvider = DoubleCheck.provider(CardEntryBaseUrlFactory.create());
    // Built from the same client and Moshi as retrofitProvider, but with its own base URL provider.
    this.cardEntryRetrofitProvider = DoubleCheck.provider(sqip.internal.cardentry.CardEntryRetrofitFactory.create(okHttpClientProvider, moshiProvider, cardEntryBaseUrlProvider));
    this.cardEntryServiceProvider = DoubleCheck.provider(sqip.internal.cardentry.CardEntryServiceFactory.create(cardEntryRetrofitProvider));
    this.executorServiceProvider = DoubleCheck.provider(sqip.internal.cardentry.ExecutorServiceFactory.create());
    this.cardEntryResponseAdapterProvider = DoubleCheck.provider(sqip.internal.cardentry.CardEntryResponseAdapterFactory.create(moshiProvider));
    // Flow is uncached, so each get yields a new Flow for the same application.
    this.flowProvider = FlowFactory.create(ApplicationFactory.create());
    // The settings factory is cached over seven inputs, of which resources, flow and locale are
    // uncached factories.
    this.cardEntrySettingsFactoryProvider = DoubleCheck.provider(sqip.internal.cardentry.CardEntrySettingsFactory_Factory.create(cardEntryServiceProvider, executorServiceProvider, cardEntryResponseAdapterProvider, resourcesProvider, flowProvider, localeProvider, deviceIdProvider));
    // The verifier is the root of the graph and depends on the use case, the launcher, the
    // settings factory and resources.
    this.cardVerifierProvider = DoubleCheck.provider(sqip.internal.verification.CardVerifierFactory
        .create(verificationUseCaseProvider, verificationLauncherProvider, cardEntrySettingsFactoryProvider, resourcesProvider));
  }

  /**
   * Returns the same CardVerifier on every call to one component, because its provider is cached;
   * a second component holds its own graph.
   */
  @Override
  public sqip.internal.verification.CardVerifier getVerifier() {
    return cardVerifierProvider.get();
  }

  /**
   * Takes no settings; build() returns the component typed as ComponentContract.
   */
  public static final class Builder {
    private Builder() {
    }

    public ComponentContract build() {
      return new SqipComponent(this);
    }
  }
}
