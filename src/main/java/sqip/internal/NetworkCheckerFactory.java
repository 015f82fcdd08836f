package sqip.internal;

import android.net.ConnectivityManager;

import javax.inject.Provider;

public final class NetworkCheckerFactory implements dagger.internal.Factory<NetworkChecker> {
    private final Provider<ConnectivityManager> connectivityManagerProvider;

    public NetworkCheckerFactory(Provider<ConnectivityManager> connectivityManagerProvider) {
        this.connectivityManagerProvider = connectivityManagerProvider;
    }

    @Override
    public NetworkChecker get() {
        return new NetworkChecker(connectivityManagerProvider.get());
    }

    public static NetworkCheckerFactory create(Provider<ConnectivityManager> connectivityManagerProvider) {
        return new NetworkCheckerFactory(connectivityManagerProvider);
    }
}
