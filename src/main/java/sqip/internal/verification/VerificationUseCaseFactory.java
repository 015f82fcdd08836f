/*
 * Dagger factory that assembles a VerificationUseCase from six providers, none of which is read
 * until get runs. The use case receives two Retrofit interfaces, VerificationApi and
 * VerificationService. It also receives a converter for VerificationResponse bodies, a
 * NetworkMonitor, resources and the device information collector.
 */
package sqip.internal.verification;

import android.content.res.Resources;

import javax.inject.Provider;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import sqip.internal.DeviceInfoCollector;
import sqip.internal.NetworkMonitor;
import sqip.internal.verification.request.VerificationApi;
import sqip.internal.verification.service.VerificationService;
import sqip.internal.verification.usecase.VerificationUseCase;

public final class VerificationUseCaseFactory implements dagger.internal.Factory<VerificationUseCase> {
    /**
     * The same converter type that VerificationResponseConverterFactory supplies.
     */
    private final Provider<Converter<ResponseBody, VerificationResponse>> converterProvider;
    private final Provider<VerificationApi> apiProvider;
    /**
     * The API and the service are distinct interfaces, of the types VerificationApiFactory and
     * VerificationServiceFactory provide.
     */
    private final Provider<VerificationService> serviceProvider;
    private final Provider<NetworkMonitor> networkMonitorProvider;
    private final Provider<Resources> resourcesProvider;
    private final Provider<DeviceInfoCollector> deviceInfoCollectorProvider;

    public VerificationUseCaseFactory(Provider<Converter<ResponseBody, VerificationResponse>> converterProvider, Provider<VerificationApi> apiProvider, Provider<VerificationService> serviceProvider, Provider<NetworkMonitor> networkMonitorProvider, Provider<Resources> resourcesProvider, Provider<DeviceInfoCollector> deviceInfoCollectorProvider) {
        this.converterProvider = converterProvider;
        this.apiProvider = apiProvider;
        this.serviceProvider = serviceProvider;
        this.networkMonitorProvider = networkMonitorProvider;
        this.resourcesProvider = resourcesProvider;
        this.deviceInfoCollectorProvider = deviceInfoCollectorProvider;
    }

    @Override
    public VerificationUseCase get() {
        // The argument order must match VerificationUseCase's constructor: converter, API,
        // service, network monitor, resources, device info collector. Every get builds a new use
        // case from whatever the providers return at that moment.
        return new VerificationUseCase(converterProvider.get(), apiProvider.get(), serviceProvider.get(), networkMonitorProvider.get(), resourcesProvider.get(), deviceInfoCollectorProvider.get());
    }

    /**
     * Static creator taking the same six providers in the same order.
     */
    public static VerificationUseCaseFactory create(Provider<Converter<ResponseBody, VerificationResponse>> converterProvider, Provider<VerificationApi> apiProvider, Provider<VerificationService> serviceProvider, Provider<NetworkMonitor> networkMonitorProvider, Provider<Resources> resourcesProvider, Provider<DeviceInfoCollector> deviceInfoCollectorProvider) {
        return new VerificationUseCaseFactory(converterProvider, apiProvider, serviceProvider, networkMonitorProvider, resourcesProvider, deviceInfoCollectorProvider);
    }
}
