/*
 * Wires the card-entry dependency graph by hand, ending in the controller provider that the screen
 * reads through controller(). Each provider is built from ones declared before it. Providers
 * wrapped in DoubleCheck hand out one shared instance per component. The others (locale, config,
 * converter, resources, device info collector, API client, controller) ask their factory again on
 * every get. Each create call builds a separate graph, so two components share nothing beyond what
 * the factories themselves keep.
 */
package sqip.internal;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;

import com.squareup.moshi.Moshi;

import java.util.Locale;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import sqip.internal.cardentry.CardEntrySettings;
import sqip.internal.api.ApiResponse;
import sqip.internal.device.ApiClient;
import sqip.internal.device.ApiClient_Factory;

/**
 * The card entry graph: the payments API client on the card-entry base URL and the controller.
 */
public final class CardEntryComponent {
    private final Provider<CardEntryController> controllerProvider;

    /**
     * The settings provider comes from the caller; the activity passes one that reads the
     * application id and background handler from CardEntry when asked.
     */
    private CardEntryComponent(Provider<CardEntrySettings> settingsProvider) {
        Provider<Application> applicationProvider = ApplicationFactory.create();
        Provider<d.h.a.a.UserAgentInterceptor> userAgentProvider = DoubleCheck.provider(UserAgentInterceptorFactory.create(applicationProvider));
        Provider<SharedPreferences> preferencesProvider = DoubleCheck.provider(SharedPreferencesFactory.create(applicationProvider));
        Provider<String> deviceIdProvider = DoubleCheck.provider(DeviceIdFactory.create(preferencesProvider));
        Provider<Locale> localeProvider = LocaleFactory.create(applicationProvider);
        Provider<LocalizedConfig> configProvider = LocaleConfigFactory.create(deviceIdProvider, localeProvider);
        Provider<OkHttpClient> okHttpProvider = DoubleCheck.provider(OkHttpClientFactory.create(userAgentProvider, configProvider, GzipInterceptor_Factory.create()));
        Provider<Moshi> moshiProvider = DoubleCheck.provider(MoshiFactory.create());
        Provider<Retrofit> retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(okHttpProvider, moshiProvider, CardEntryBaseUrlFactory.create()));
        Provider<Converter<ResponseBody, ApiResponse>> converterProvider = ResponseBodyConverter_Factory.create(retrofitProvider);
        Provider<ConnectivityManager> connectivityProvider = DoubleCheck.provider(ConnectivityManager_Factory.create(applicationProvider));
        Provider<Resources> resourcesProvider = ResourcesFactory.create(applicationProvider);
        Provider<String> installerProvider = DoubleCheck.provider(InstallerPackageNameFactory.create(applicationProvider));
        Provider<DeviceInfoCollector> collectorProvider = DeviceInfoCollectorFactory.create(installerProvider, localeProvider, applicationProvider, deviceIdProvider);
        // The API client combines the Retrofit instance with the response converter, connectivity
        // manager, device info collector and resources. That Retrofit instance targets the
        // card-entry base URL over the shared OkHttp client.
        Provider<ApiClient> apiClientProvider = ApiClient_Factory.create(retrofitProvider, converterProvider, connectivityProvider, collectorProvider, resourcesProvider);
        this.controllerProvider = ControllerFactory.create(apiClientProvider, settingsProvider, resourcesProvider);
    }

    public static CardEntryComponent create(Provider<CardEntrySettings> settingsProvider) {
        return new CardEntryComponent(settingsProvider);
    }

    /**
     * ControllerFactory is not wrapped in DoubleCheck, so whether repeated calls return the same
     * controller depends on that factory; the activity calls this once per onCreate.
     */
    public CardEntryController controller() {
        return controllerProvider.get();
    }
}
