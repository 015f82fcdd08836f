/*
 * Dagger factory that builds a new NetworkMonitor around the provided ConnectivityManager on every
 * get().
 */
package sqip.internal;

import android.net.ConnectivityManager;

import javax.inject.Provider;

public final class NetworkMonitorFactory implements dagger.internal.Factory<NetworkMonitor> {
    /**
     * This provider is read only inside get(), once per call.
     */
    private final Provider<ConnectivityManager> connectivityManagerProvider;

    public NetworkMonitorFactory(Provider<ConnectivityManager> connectivityManagerProvider) {
        this.connectivityManagerProvider = connectivityManagerProvider;
    }

    @Override
    public NetworkMonitor get() {
        return new NetworkMonitor(connectivityManagerProvider.get());
    }

    /**
     * create() only wraps the provider; nothing is looked up until get() runs.
     */
    public static NetworkMonitorFactory create(Provider<ConnectivityManager> connectivityManagerProvider) {
        return new NetworkMonitorFactory(connectivityManagerProvider);
    }
}
