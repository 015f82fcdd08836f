/*
 * Dagger factory that assembles a CardEntrySettingsFactory from seven providers, resolving six of
 * them at get() time and passing the locale provider itself through.
 */
package sqip.internal.cardentry;

import android.content.res.Resources;

import com.squareup.moshi.JsonAdapter;

import java.util.Locale;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import sqip.internal.Flow;

public final class CardEntrySettingsFactory_Factory implements dagger.internal.Factory<CardEntrySettings.Factory> {
    private final Provider<CardEntryService> serviceProvider;
    private final Provider<ExecutorService> executorProvider;
    private final Provider<JsonAdapter<CardEntryResponse>> adapterProvider;
    private final Provider<Resources> resourcesProvider;
    private final Provider<Flow> flowProvider;
    /**
     * Kept as a provider and handed over unresolved, so the settings factory reads the current
     * locale on each request rather than a locale fixed at construction.
     */
    private final Provider<Locale> localeProvider;
    /**
     * Resolved once per get(); behind DeviceIdFactory, the first resolution may create and store
     * the id.
     */
    private final Provider<String> deviceIdProvider;

    public CardEntrySettingsFactory_Factory(Provider<CardEntryService> serviceProvider, Provider<ExecutorService> executorProvider, Provider<JsonAdapter<CardEntryResponse>> adapterProvider, Provider<Resources> resourcesProvider, Provider<Flow> flowProvider, Provider<Locale> localeProvider, Provider<String> deviceIdProvider) {
        this.serviceProvider = serviceProvider;
        this.executorProvider = executorProvider;
        this.adapterProvider = adapterProvider;
        this.resourcesProvider = resourcesProvider;
        this.flowProvider = flowProvider;
        this.localeProvider = localeProvider;
        this.deviceIdProvider = deviceIdProvider;
    }

    @Override
    public CardEntrySettings.Factory get() {
        // Each get() builds a new instance and calls every other provider again.
        return new CardEntrySettingsFactory(serviceProvider.get(), executorProvider.get(), adapterProvider.get(), resourcesProvider.get(), flowProvider.get(), localeProvider, deviceIdProvider.get());
    }

    /**
     * create() only stores the providers; no dependency is resolved until get() runs.
     */
    public static CardEntrySettingsFactory_Factory create(Provider<CardEntryService> serviceProvider, Provider<ExecutorService> executorProvider, Provider<JsonAdapter<CardEntryResponse>> adapterProvider, Provider<Resources> resourcesProvider, Provider<Flow> flowProvider, Provider<Locale> localeProvider, Provider<String> deviceIdProvider) {
        return new CardEntrySettingsFactory_Factory(serviceProvider, executorProvider, adapterProvider, resourcesProvider, flowProvider, localeProvider, deviceIdProvider);
    }
}
