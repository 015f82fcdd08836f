package sqip.internal;

import android.app.Application;

import javax.inject.Provider;

/**
 * Obtains the Application from the provider on each get() and asks ServiceModule for the name
 * string.
 */
public final class ApplicationNameFactory implements dagger.internal.Factory<String> {
    private final Provider<Application> applicationProvider;

    public ApplicationNameFactory(Provider<Application> provider) {
        this.applicationProvider = provider;
    }

    @Override
    public String get() {
        return provideFromProvider(this.applicationProvider);
    }

    public static ApplicationNameFactory create(Provider<Application> provider) {
        return new ApplicationNameFactory(provider);
    }

    public static String provideFromProvider(Provider<Application> provider) {
        return proxyProvideApplicationName(provider.get());
    }

    public static String proxyProvideApplicationName(Application application) {
        String provideApplicationName = ServiceModule.provideApplicationName(application);
        // A null name fails here with this message instead of being returned.
        dagger.internal.Preconditions.checkNotNull(provideApplicationName, "Cannot return null from a non-@Nullable @Provides method");
        return provideApplicationName;
    }
}
