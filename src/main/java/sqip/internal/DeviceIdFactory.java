/*
 * Dagger factory that returns a per-install device id, reading it from the provider's
 * SharedPreferences under device_id on each get().
 */
package sqip.internal;

import android.content.SharedPreferences;

import java.util.UUID;

import javax.inject.Provider;

/**
 * The device id: made once and kept in the shared preferences.
 */
public final class DeviceIdFactory implements dagger.internal.Factory<String> {
    private final Provider<SharedPreferences> preferencesProvider;

    public DeviceIdFactory(Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public String get() {
        SharedPreferences preferences = preferencesProvider.get();
        String deviceId = preferences.getString("device_id", null);
        // This branch runs only on the first call: a random UUID is stored with apply(), which
        // writes asynchronously, and is returned at once, and later calls read the stored value.
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            preferences.edit().putString("device_id", deviceId).apply();
        }
        return deviceId;
    }

    public static DeviceIdFactory create(Provider<SharedPreferences> preferencesProvider) {
        return new DeviceIdFactory(preferencesProvider);
    }
}
