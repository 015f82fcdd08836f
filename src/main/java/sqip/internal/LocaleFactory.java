/*
 * Dagger factory for Locale. get fetches the Application from the stored provider and passes it to
 * ServiceModule.provideLocale. Each call asks the provider and module again with no caching here.
 */
package sqip.internal;

import android.app.Application;

import java.util.Locale;

import javax.inject.Provider;

public final class LocaleFactory implements dagger.internal.Factory<Locale> {
    private final Provider<Application> applicationProvider;

    public LocaleFactory(Provider<Application> provider) {
        this.applicationProvider = provider;
    }

    @Override
    public Locale get() {
        return provideFromProvider(this.applicationProvider);
    }

    public static LocaleFactory create(Provider<Application> provider) {
        return new LocaleFactory(provider);
    }

    public static Locale provideFromProvider(Provider<Application> provider) {
        return proxyProvideLocale(provider.get());
    }

    public static Locale proxyProvideLocale(Application application) {
        Locale provideLocale = ServiceModule.provideLocale(application);
        // A null Locale throws a NullPointerException with this message rather than reaching
        // callers.
        dagger.internal.Preconditions.checkNotNull(provideLocale, "Cannot return null from a non-@Nullable @Provides method");
        return provideLocale;
    }
}
