/*
 * Gathers a snapshot of device, display, battery, locale and build details into a DeviceProfile on
 * each collectDeviceInfo call. The installer name, device id and application are fixed at
 * construction. The locale is read from its provider at collection time, and battery data comes
 * from the current sticky battery broadcast. Private helpers each read one source and turn missing
 * data into a fallback, such as -1 or the text "null", instead of failing.
 */
package sqip.internal;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Build;
import android.os.Debug;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Provider;

import sqip.internal.device.DeviceProfile;

public final class DeviceInfoCollector {
    public static final Companion Companion = new Companion(null);
    /**
     * Installer package names that isFromKnownInstaller compares against by exact, case-sensitive
     * match; the list is built once and shared by all instances.
     */
    private static final List<String> trustedInstallers;

    static {
        trustedInstallers = kotlin.collections.CollectionsKt.listOf(new String[]{"com.android.packageinstaller", "com.google.android.packageinstaller", "com.android.vending"});
    }

    private final Application application;
    private final String installerPackageName;
    /**
     * Kept as a provider rather than a Locale, so each collection sees the locale current at that
     * moment.
     */
    private final Provider<Locale> locale;
    private final String squareDeviceId;

    /**
     * All four arguments are checked for null up front, so a collector never holds a null field.
     */
    public DeviceInfoCollector(String installerPackageName, Provider<Locale> locale, Application application, String squareDeviceId) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(installerPackageName, "installerPackageName");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(locale, "locale");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(application, "application");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(squareDeviceId, "squareDeviceId");
        this.installerPackageName = installerPackageName;
        this.locale = locale;
        this.application = application;
        this.squareDeviceId = squareDeviceId;
    }

    /**
     * Returns the charge fraction level/scale; for example, level 45 with scale 100 gives 0.45. A
     * null intent, or either extra missing, gives -1.
     */
    private final float getBatteryLevel(Intent intent) {
        float batteryLevel = -1.0f;
        if (intent == null) {
            return -1.0f;
        }
        int level = intent.getIntExtra("level", -1);
        int scale = intent.getIntExtra("scale", -1);
        if (!(level == -1 || scale == -1)) {
            batteryLevel = ((float) level) / scale;
        }
        return batteryLevel;
    }

    private final Intent getBatteryIntent() {
        // Registering a null receiver for the sticky battery broadcast returns the last broadcast
        // intent without keeping a receiver registered. The result may be null, and both battery
        // helpers handle that case.
        IntentFilter filter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
        return this.application.registerReceiver(null, filter);
    }

    private final String getAppPackageName() {
        return this.application.getPackageName();
    }

    private final DisplayMetrics getDisplayMetrics() {
        Resources resources = this.application.getResources();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(resources, "application.resources");
        return resources.getDisplayMetrics();
    }

    private final String getTimeZoneName() {
        // The name is rendered in the provider's locale, so the same zone may read differently
        // under different locales.
        String displayName = TimeZone.getDefault().getDisplayName(this.locale.get());
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(displayName, "TimeZone.getDefault().getDisplayName(locale.get())");
        return displayName;
    }

    private final boolean isFromKnownInstaller() {
        return trustedInstallers.contains(this.installerPackageName);
    }

    @SuppressLint({"HardwareIds"})
    private final String getAndroidId() {
        // Settings.Secure can return null here; that case is replaced with the four-letter text
        // "null", so the profile field is never null.
        String string = Settings.Secure.getString(this.application.getContentResolver(), "android_id");
        return string != null ? string : "null";
    }

    // Returns true when the build properties match a known emulator, false otherwise.
    private final boolean isEmulator() {
        // Every prefix and substring test in this chain passes false for ignoreCase, so the
        // matches are case-sensitive.
        String fingerprint = Build.FINGERPRINT;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(fingerprint, "Build.FINGERPRINT");
        if (!kotlin.text.StringsKt.startsWith(fingerprint, "generic", false)) {
            String fingerprintAgain = Build.FINGERPRINT;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(fingerprintAgain, "Build.FINGERPRINT");
            if (!kotlin.text.StringsKt.startsWith(fingerprintAgain, "unknown", false)) {
                String sdkModel = Build.MODEL;
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(sdkModel, "Build.MODEL");
                if (!kotlin.text.StringsKt.contains(sdkModel, "google_sdk", false)) {
                    String emulatorModel = Build.MODEL;
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(emulatorModel, "Build.MODEL");
                    if (!kotlin.text.StringsKt.contains(emulatorModel, "Emulator", false)) {
                        String x86Model = Build.MODEL;
                        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(x86Model, "Build.MODEL");
                        if (!kotlin.text.StringsKt.contains(x86Model, "Android SDK built for x86", false)) {
                            String manufacturer = Build.MANUFACTURER;
                            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(manufacturer, "Build.MANUFACTURER");
                            if (!kotlin.text.StringsKt.contains(manufacturer, "Genymotion", false)) {
                                String brand = Build.BRAND;
                                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(brand, "Build.BRAND");
                                // Brand and device must both start with "generic" to count. A
                                // generic brand alone falls through to the product test below,
                                // which is the last check that can return true before false.
                                if (kotlin.text.StringsKt.startsWith(brand, "generic", false)) {
                                    String device = Build.DEVICE;
                                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(device, "Build.DEVICE");
                                    if (kotlin.text.StringsKt.startsWith(device, "generic", false)) {
                                        return true;
                                    }
                                }
                                if (!Build.PRODUCT.equals("google_sdk")) {
                                    return false;
                                }
                            }
                        }
                    }
                }
            }
        }
        return true;
    }

    private final String getOsArch() {
        // A missing os.arch property makes the not-null check throw, so collection fails rather
        // than storing null.
        String property = System.getProperty("os.arch");
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(property, "System.getProperty(\"os.arch\")");
        return property;
    }

    private final boolean isPluggedIn(Intent intent) {
        // A null intent maps to -1 and a missing extra to 0, so both report not plugged in; any
        // positive plug type counts as plugged in.
        return (intent != null ? intent.getIntExtra("plugged", 0) : -1) > 0;
    }

    /**
     * Every call rereads display, battery, debugger and build state, so two calls can return
     * different profiles. The arguments must follow DeviceProfile's parameter order, with the
     * platform fixed as "android" and the SDK level passed as decimal text.
     */
    public final DeviceProfile collectDeviceInfo() {
        DisplayMetrics displayMetrics = getDisplayMetrics();
        Intent batteryIntent = getBatteryIntent();
        boolean isDebuggerConnected = Debug.isDebuggerConnected();
        boolean isFromKnownInstaller = isFromKnownInstaller();
        String manufacturer = Build.MANUFACTURER;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(manufacturer, "Build.MANUFACTURER");
        String model = Build.MODEL;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(model, "Build.MODEL");
        String timeZoneName = getTimeZoneName();
        String localeName = this.locale.get().toString();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(localeName, "locale.get().toString()");
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        int densityDpi = displayMetrics.densityDpi;
        boolean isPluggedIn = isPluggedIn(batteryIntent);
        float batteryLevel = getBatteryLevel(batteryIntent);
        String squareDeviceId = this.squareDeviceId;
        String appPackageName = getAppPackageName();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(appPackageName, "getPackageName()");
        boolean isEmulator = isEmulator();
        String installerPackageName = this.installerPackageName;
        String androidId = getAndroidId();
        String osArch = getOsArch();
        return new DeviceProfile("android", isDebuggerConnected, isFromKnownInstaller, manufacturer, model, timeZoneName, localeName, widthPixels, heightPixels, densityDpi, isPluggedIn, batteryLevel, squareDeviceId, appPackageName, isEmulator, installerPackageName, androidId, osArch, String.valueOf(Build.VERSION.SDK_INT));
    }

    /**
     * Holds no members; the constructor taking a DefaultConstructorMarker only delegates to the
     * private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
