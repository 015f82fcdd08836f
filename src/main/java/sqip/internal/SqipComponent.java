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

/**
 * Builds the object graph once in its constructor; every DoubleCheck-wrapped provider gives one
 * shared instance for the life of this component.
 */
public final class SqipComponent implements ComponentContract {
  private Provider<d.h.a.a.UserAgentInterceptor> userAgentProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<String> nonceProvider;

  /**
   * Not wrapped in DoubleCheck, so each use builds a new instance; the same holds for tokenStore,
   * networkStatusProvider, resourcesHelper, requestHeadersProvider and applicationFactory.
   */
  private LocaleFactory keyProvider;

  private LocaleConfigFactory tokenStore;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Moshi> jsonAdapterProvider;

  private Provider<String> merchantIdProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<Converter<ResponseBody, sqip.internal.verification.VerificationResponse>> verificationApiProvider;

  private Provider<sqip.internal.verification.api.VerificationApi> verificationMapperProvider;

  private Provider<sqip.internal.verification.service.VerificationService> verificationResponseProvider;

  private Provider<ConnectivityManager> connectivityManagerProvider;

  private NetworkCheckerFactory networkStatusProvider;

  private ResourcesFactory resourcesHelper;

  private Provider<String> appIdProvider;

  private DeviceInfoCollectorFactory requestHeadersProvider;

  private Provider<sqip.internal.verification.usecase.VerificationUseCase> verificationUseCaseProvider;

  private Provider<sqip.internal.verification.launch.VerificationLauncher> verificationResultProvider;

  private Provider<String> sessionIdProvider;

  private Provider<Retrofit> paymentApiProvider;

  private Provider<sqip.internal.cardentry.CardEntryService> cardRepositoryProvider;

  private Provider<ExecutorService> executorServiceProvider;

  private Provider<JsonAdapter<sqip.internal.cardentry.CardEntryResponse>> stateObservableProvider;

  private FlowFactory applicationFactory;

  private Provider<sqip.internal.cardentry.CardEntrySettings.Factory> cardFormUseCaseProvider;

  private Provider<sqip.internal.verification.CardVerifier> cardVerifierProvider;

  /**
   * Only reachable through Builder.build().
   */
  private SqipComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider must be assigned before a later line passes it on, or the later
   * factory captures a null field. The builder argument is not read.
   */
  private void initialize(final Builder builder) {
    this.userAgentProvider = DoubleCheck.provider(UserAgentInterceptorFactory.create(ApplicationFactory.create()));
    this.sharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesFactory.create(ApplicationFactory.create()));
    this.nonceProvider = DoubleCheck.provider(PreferenceValueFactory.create(sharedPreferencesProvider));
    this.keyProvider = LocaleFactory.create(ApplicationFactory.create());
    this.tokenStore = LocaleConfigFactory.create(nonceProvider, keyProvider);
    // The HTTP client is shared by both Retrofit setups below, so it is built once.
    this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory
        .create(userAgentProvider, tokenStore, GzipInterceptor_Factory.create()));
    this.jsonAdapterProvider = DoubleCheck.provider(MoshiFactory.create());
    this.merchantIdProvider = DoubleCheck.provider(MerchantStringFactory.create());
    this.retrofitProvider = DoubleCheck.provider(RetrofitFactory
        .create(okHttpClientProvider, jsonAdapterProvider, merchantIdProvider));
    // These three all use the same cached Retrofit instance.
    this.verificationApiProvider = DoubleCheck.provider(sqip.internal.verification.VerificationResponseConverterFactory.create(retrofitProvider));
    this.verificationMapperProvider = DoubleCheck.provider(sqip.internal.verification.VerificationApiFactory.create(retrofitProvider));
    this.verificationResponseProvider = DoubleCheck.provider(sqip.internal.verification.VerificationServiceFactory.create(retrofitProvider));
    this.connectivityManagerProvider = DoubleCheck
        .provider(ConnectivityManager_Factory.create(ApplicationFactory.create()));
    this.networkStatusProvider = NetworkCheckerFactory.create(connectivityManagerProvider);
    this.resourcesHelper = ResourcesFactory.create(ApplicationFactory.create());
    this.appIdProvider = DoubleCheck.provider(ApplicationNameFactory.create(ApplicationFactory.create()));
    // This is a new object on every get, but it wraps the cached nonceProvider, so they all see
    // the same stored value.
    this.requestHeadersProvider = DeviceInfoCollectorFactory.create(appIdProvider, keyProvider, ApplicationFactory.create(), this.nonceProvider);
    this.verificationUseCaseProvider = DoubleCheck.provider(sqip.internal.verification.VerificationUseCaseFactory.create(verificationApiProvider, verificationMapperProvider, verificationResponseProvider, networkStatusProvider, resourcesHelper, requestHeadersProvider));
    this.verificationResultProvider = DoubleCheck.provider(sqip.internal.verification.VerificationLauncherFactory.create());
    this.sessionIdProvider = DoubleCheck.provider(CardNonceStringFactory.create());
    // Built from the same client and Moshi as retrofitProvider, but with its own string provider.
    this.paymentApiProvider = DoubleCheck.provider(sqip.internal.cardentry.CardEntryRetrofitFactory.create(okHttpClientProvider, jsonAdapterProvider, sessionIdProvider));
    this.cardRepositoryProvider = DoubleCheck.provider(sqip.internal.cardentry.CardEntryServiceFactory.create(paymentApiProvider));
    this.executorServiceProvider = DoubleCheck.provider(sqip.internal.cardentry.ExecutorServiceFactory.create());
    this.stateObservableProvider = DoubleCheck.provider(sqip.internal.cardentry.CardEntryResponseAdapterFactory.create(jsonAdapterProvider));
    this.applicationFactory = FlowFactory.create(ApplicationFactory.create());
    // Gets a new-per-call FlowFactory, but the result is cached, so the factory may be asked only
    // once.
    this.cardFormUseCaseProvider = DoubleCheck.provider(sqip.internal.cardentry.CardEntrySettingsFactory_Factory.create(cardRepositoryProvider, executorServiceProvider, stateObservableProvider, resourcesHelper, applicationFactory, keyProvider, nonceProvider));
    this.cardVerifierProvider = DoubleCheck.provider(sqip.internal.verification.CardVerifierFactory
        .create((Provider) verificationUseCaseProvider, verificationResultProvider, (Provider) cardFormUseCaseProvider, resourcesHelper));
  }

  @Override
  public sqip.internal.verification.CardVerifier getVerifier() {
    // Returns the same CardVerifier on every call from this component.
    return cardVerifierProvider.get();
  }

  public static final class Builder {
    /**
     * Private so components are only made through builder().
     */
    private Builder() {
    }

    public ComponentContract build() {
      return new SqipComponent(this);
    }
  }
}
