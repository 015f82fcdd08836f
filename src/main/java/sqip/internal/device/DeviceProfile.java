/*
 * Immutable device description sent as device_profile inside the card-nonce request. Moshi
 * serializes it, with @Json giving the snake_case keys and the other fields keeping their names.
 * Every field is final and set only by the single constructor.
 */
package sqip.internal.device;

import com.squareup.moshi.Json;

/**
 * What DeviceInfoCollector reports about the device.
 */
public final class DeviceProfile {
    final String platform;
    @Json(name = "is_debugger_connected") final boolean isDebuggerConnected;
    @Json(name = "is_from_known_installer") final boolean isFromKnownInstaller;
    final String manufacturer;
    final String model;
    @Json(name = "time_zone_name") final String timeZoneName;
    final String locale;
    /**
     * Screen width, height and density are three neighbouring ints, so passing them in the wrong
     * order still compiles.
     */
    @Json(name = "width_px") final int widthPx;
    @Json(name = "height_px") final int heightPx;
    @Json(name = "density_dpi") final int densityDpi;
    @Json(name = "is_plugged_in") final boolean isPluggedIn;
    @Json(name = "battery_level") final float batteryLevel;
    @Json(name = "device_id") final String squareDeviceId;
    @Json(name = "app_package_name") final String appPackageName;
    @Json(name = "is_emulator") final boolean isEmulator;
    @Json(name = "installer_package_name") final String installerPackageName;
    @Json(name = "android_id") final String androidId;
    @Json(name = "os_arch") final String osArch;
    /**
     * Declared as a String, so this key is written as a JSON string even when it holds only
     * digits.
     */
    @Json(name = "sdk_int") final String sdkInt;

    /**
     * Nineteen positional parameters are assigned in declaration order. Several neighbours share a
     * type (String, boolean, int), so swapped arguments compile silently and end up under the
     * wrong keys. Callers must keep this exact order.
     */
    public DeviceProfile(String platform, boolean isDebuggerConnected, boolean isFromKnownInstaller, String manufacturer, String model, String timeZoneName, String locale, int widthPx, int heightPx, int densityDpi, boolean isPluggedIn, float batteryLevel, String squareDeviceId, String appPackageName, boolean isEmulator, String installerPackageName, String androidId, String osArch, String sdkInt) {
        this.platform = platform;
        this.isDebuggerConnected = isDebuggerConnected;
        this.isFromKnownInstaller = isFromKnownInstaller;
        this.manufacturer = manufacturer;
        this.model = model;
        this.timeZoneName = timeZoneName;
        this.locale = locale;
        this.widthPx = widthPx;
        this.heightPx = heightPx;
        this.densityDpi = densityDpi;
        this.isPluggedIn = isPluggedIn;
        this.batteryLevel = batteryLevel;
        this.squareDeviceId = squareDeviceId;
        this.appPackageName = appPackageName;
        this.isEmulator = isEmulator;
        this.installerPackageName = installerPackageName;
        this.androidId = androidId;
        this.osArch = osArch;
        this.sdkInt = sdkInt;
    }
}
