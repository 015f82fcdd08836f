/*
 * Dagger factory that builds a new CardEntryController on each get, taking an ApiClient,
 * CardEntrySettings and Resources from its three providers at that moment. create only stores the
 * providers, and nothing is resolved until get or newInstance runs.
 */
package sqip.internal;

import android.content.res.Resources;

import javax.inject.Provider;

import sqip.internal.cardentry.CardEntrySettings;
import sqip.internal.device.ApiClient;

public final class ControllerFactory implements dagger.internal.Factory<CardEntryController> {
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<CardEntrySettings> settingsProvider;
    private final Provider<Resources> resourcesProvider;

    public ControllerFactory(Provider<ApiClient> provider, Provider<CardEntrySettings> provider2, Provider<Resources> provider3) {
        this.apiClientProvider = provider;
        this.settingsProvider = provider2;
        this.resourcesProvider = provider3;
    }

    @Override
    public CardEntryController get() {
        return ControllerFactory.newInstance(this.apiClientProvider, this.settingsProvider, this.resourcesProvider);
    }

    public static ControllerFactory create(Provider<ApiClient> provider, Provider<CardEntrySettings> provider2, Provider<Resources> provider3) {
        return new ControllerFactory(provider, provider2, provider3);
    }

    public static CardEntryController newInstance(Provider<ApiClient> provider, Provider<CardEntrySettings> provider2, Provider<Resources> provider3) {
        // The providers are queried again on every call, in argument order. Whether two
        // controllers share these objects depends on how the providers scope them.
        return new CardEntryController(provider.get(), provider2.get(), provider3.get());
    }
}
