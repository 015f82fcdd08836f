/*
 * Dagger factory that assembles an ApiClient from five providers, none of which is read until get
 * runs. The card-nonce service is created here from the Retrofit instance rather than injected.
 * Each get call therefore builds a fresh service proxy and a fresh client.
 */
package sqip.internal.device;

import android.content.res.Resources;
import android.net.ConnectivityManager;

import javax.inject.Provider;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import sqip.internal.DeviceInfoCollector;
import sqip.internal.api.ApiResponse;

public final class ApiClient_Factory implements dagger.internal.Factory<ApiClient> {
    /**
     * The Retrofit provider is used only to create CardNonceService; that instance's base URL and
     * converters decide where requests go and how they are encoded.
     */
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<Converter<ResponseBody, ApiResponse>> converterProvider;
    private final Provider<ConnectivityManager> connectivityManagerProvider;
    private final Provider<DeviceInfoCollector> deviceInfoCollectorProvider;
    private final Provider<Resources> resourcesProvider;

    public ApiClient_Factory(Provider<Retrofit> retrofitProvider, Provider<Converter<ResponseBody, ApiResponse>> converterProvider, Provider<ConnectivityManager> connectivityManagerProvider, Provider<DeviceInfoCollector> deviceInfoCollectorProvider, Provider<Resources> resourcesProvider) {
        this.retrofitProvider = retrofitProvider;
        this.converterProvider = converterProvider;
        this.connectivityManagerProvider = connectivityManagerProvider;
        this.deviceInfoCollectorProvider = deviceInfoCollectorProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public ApiClient get() {
        // The argument order must match ApiClient's constructor. The providers are read on every
        // call, so nothing is cached between calls here.
        return new ApiClient(retrofitProvider.get().create(CardNonceService.class), converterProvider.get(), connectivityManagerProvider.get(), deviceInfoCollectorProvider.get(), resourcesProvider.get());
    }

    /**
     * Static creator mirroring the constructor; it returns a new factory on each call.
     */
    public static ApiClient_Factory create(Provider<Retrofit> retrofitProvider, Provider<Converter<ResponseBody, ApiResponse>> converterProvider, Provider<ConnectivityManager> connectivityManagerProvider, Provider<DeviceInfoCollector> deviceInfoCollectorProvider, Provider<Resources> resourcesProvider) {
        return new ApiClient_Factory(retrofitProvider, converterProvider, connectivityManagerProvider, deviceInfoCollectorProvider, resourcesProvider);
    }
}
