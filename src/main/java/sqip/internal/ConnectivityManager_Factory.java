/*
 * Dagger factory for ConnectivityManager. get passes the stored Application provider to
 * provideFromProvider, which fetches the Application and hands it to
 * ServiceModule.provideConnectivityManager through proxyProvideConnectivityManager. There is no
 * caching here, so each get asks the provider and the module again.
 */
package sqip.internal;

import android.app.Application;
import android.net.ConnectivityManager;

import javax.inject.Provider;

public final class ConnectivityManager_Factory implements dagger.internal.Factory<ConnectivityManager> {
    private final Provider<Application> applicationProvider;

    public ConnectivityManager_Factory(Provider<Application> provider) {
        this.applicationProvider = provider;
    }

    @Override
    public ConnectivityManager get() {
        return provideFromProvider(this.applicationProvider);
    }

    public static ConnectivityManager_Factory create(Provider<Application> provider) {
        return new ConnectivityManager_Factory(provider);
    }

    public static ConnectivityManager provideFromProvider(Provider<Application> provider) {
        // The Application is fetched from the provider on each call.
        return proxyProvideConnectivityManager(provider.get());
    }

    public static ConnectivityManager proxyProvideConnectivityManager(Application application) {
        ConnectivityManager provideConnectivityManager = ServiceModule.provideConnectivityManager(application);
        // A null from the module throws a NullPointerException carrying this message instead of
        // returning null.
        dagger.internal.Preconditions.checkNotNull(provideConnectivityManager, "Cannot return null from a non-@Nullable @Provides method");
        return provideConnectivityManager;
    }
}
