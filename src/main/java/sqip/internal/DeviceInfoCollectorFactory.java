/*
 * Dagger factory that creates a DeviceInfoCollector from four providers. Each get call produces a
 * new collector with no caching. The installer name, application and device id are resolved once
 * per collector, while the locale provider itself is handed on so the locale is read later, at
 * collection time.
 */
package sqip.internal;

import android.app.Application;

import java.util.Locale;

import javax.inject.Provider;

public final class DeviceInfoCollectorFactory implements dagger.internal.Factory<DeviceInfoCollector> {
    private final Provider<Application> applicationProvider;
    private final Provider<String> installerPackageNameProvider;
    private final Provider<Locale> localeProvider;
    private final Provider<String> squareDeviceIdProvider;

    public DeviceInfoCollectorFactory(Provider<String> installerPackageNameProvider, Provider<Locale> localeProvider, Provider<Application> applicationProvider, Provider<String> squareDeviceIdProvider) {
        this.installerPackageNameProvider = installerPackageNameProvider;
        this.localeProvider = localeProvider;
        this.applicationProvider = applicationProvider;
        this.squareDeviceIdProvider = squareDeviceIdProvider;
    }

    @Override
    public DeviceInfoCollector get() {
        return newInstance(this.installerPackageNameProvider, this.localeProvider, this.applicationProvider, this.squareDeviceIdProvider);
    }

    /**
     * Static entry point that builds the factory from its providers; it only wraps the
     * constructor.
     */
    public static DeviceInfoCollectorFactory create(Provider<String> installerPackageNameProvider, Provider<Locale> localeProvider, Provider<Application> applicationProvider, Provider<String> squareDeviceIdProvider) {
        return new DeviceInfoCollectorFactory(installerPackageNameProvider, localeProvider, applicationProvider, squareDeviceIdProvider);
    }

    public static DeviceInfoCollector newInstance(Provider<String> installerPackageNameProvider, Provider<Locale> localeProvider, Provider<Application> applicationProvider, Provider<String> squareDeviceIdProvider) {
        // Calls get on three providers immediately, so a failing provider surfaces when the
        // collector is created rather than in collectDeviceInfo.
        return new DeviceInfoCollector(installerPackageNameProvider.get(), localeProvider, applicationProvider.get(), squareDeviceIdProvider.get());
    }
}
