/*
 * Dagger factory that opens the app-private preferences file named sqip from the provided
 * Application on each get().
 */
package sqip.internal;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

public final class SharedPreferencesFactory implements dagger.internal.Factory<SharedPreferences> {
    private final Provider<Application> applicationProvider;

    public SharedPreferencesFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public SharedPreferences get() {
        // MODE_PRIVATE limits the file to this app, and the platform caches the instance, so
        // repeated calls share one object.
        return applicationProvider.get().getSharedPreferences("sqip", Context.MODE_PRIVATE);
    }

    public static SharedPreferencesFactory create(Provider<Application> applicationProvider) {
        return new SharedPreferencesFactory(applicationProvider);
    }
}
