/*
 * Supplies Dagger with the installer package name as a non-null String; create builds a factory
 * instance, while provideFromProvider and proxyProvideInstallerPackageName let a caller get the
 * value without one.
 */
package sqip.internal;

import android.app.Application;

import javax.inject.Provider;

/**
 * Obtains the Application from the provider on each get() and asks ServiceModule for the
 * installer package name.
 */
public final class InstallerPackageNameFactory implements dagger.internal.Factory<String> {
    private final Provider<Application> applicationProvider;

    public InstallerPackageNameFactory(Provider<Application> provider) {
        this.applicationProvider = provider;
    }

    @Override
    public String get() {
        return provideFromProvider(this.applicationProvider);
    }

    public static InstallerPackageNameFactory create(Provider<Application> provider) {
        return new InstallerPackageNameFactory(provider);
    }

    public static String provideFromProvider(Provider<Application> provider) {
        return proxyProvideInstallerPackageName(provider.get());
    }

    public static String proxyProvideInstallerPackageName(Application application) {
        String provideInstallerPackageName = ServiceModule.provideInstallerPackageName(application);
        // A null name from ServiceModule fails here with a NullPointerException carrying this
        // message, so an injected String is never null.
        dagger.internal.Preconditions.checkNotNull(provideInstallerPackageName, "Cannot return null from a non-@Nullable @Provides method");
        return provideInstallerPackageName;
    }
}
