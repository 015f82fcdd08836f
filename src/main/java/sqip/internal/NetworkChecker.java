package sqip.internal;

import android.net.ConnectivityManager;

public final class NetworkChecker extends NetworkMonitor {
    public NetworkChecker(ConnectivityManager connectivityManager) {
        super(connectivityManager);
    }
}
