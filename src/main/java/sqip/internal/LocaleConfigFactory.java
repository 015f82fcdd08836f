/*
 * Dagger factory that builds a new LocalizedConfig on each get from a String provider and a Locale
 * provider, resolved in that order at call time.
 */
package sqip.internal;

import java.util.Locale;

import javax.inject.Provider;

public final class LocaleConfigFactory implements dagger.internal.Factory<LocalizedConfig> {
    private final Provider<String> deviceIdProvider;
    private final Provider<Locale> localeProvider;

    public LocaleConfigFactory(Provider<String> provider, Provider<Locale> provider2) {
        this.deviceIdProvider = provider;
        this.localeProvider = provider2;
    }

    @Override
    public LocalizedConfig get() {
        return LocaleConfigFactory.newInstance(this.deviceIdProvider, this.localeProvider);
    }

    public static LocaleConfigFactory create(Provider<String> provider, Provider<Locale> provider2) {
        return new LocaleConfigFactory(provider, provider2);
    }

    public static LocalizedConfig newInstance(Provider<String> provider, Provider<Locale> provider2) {
        // Both providers are queried on every call, so each instance gets whatever values the
        // providers return at that moment.
        return new LocalizedConfig(provider.get(), provider2.get());
    }
}
