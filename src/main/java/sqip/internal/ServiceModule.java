/*
 * Static providers for the networking stack: application services, the locale and Moshi feed an
 * OkHttpClient and a Retrofit whose converters parse API bodies. Factories such as
 * CardEntryRetrofitFactory and InstallerPackageNameFactory call these methods.
 */
package sqip.internal;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import java.lang.annotation.Annotation;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;
import sqip.internal.api.ApiResponse;

public final class ServiceModule {
    private ServiceModule() {
    }

    /** The package name of the app that installed the host app ("" when unknown). */
    public static String provideInstallerPackageName(Application application) {
        // The platform returns null when no installer is recorded; mapping that to empty lets the
        // non-null check in InstallerPackageNameFactory pass.
        String installer = application.getPackageManager().getInstallerPackageName(application.getPackageName());
        return installer != null ? installer : "";
    }

    public static ConnectivityManager provideConnectivityManager(Application application) {
        return (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static Locale provideLocale(Application application) {
        // Uses the first locale in the configuration's list, the user's top preference; getLocales
        // needs API 24 or later.
        return application.getResources().getConfiguration().getLocales().get(0);
    }

    public static Moshi provideMoshi() {
        // KotlinJsonAdapterFactory lets Moshi map Kotlin classes by reflection.
        return new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build();
    }

    public static OkHttpClient provideOkHttpClient(d.h.a.a.UserAgentInterceptor userAgent, LocalizedConfig config, GzipInterceptor gzipInterceptor) {
        // Interceptors run in the order they are added: the user agent, then the locale and
        // device-id headers, then gzip.
        return new OkHttpClient.Builder()
                .addInterceptor(userAgent)
                .addInterceptor(config)
                .addInterceptor(gzipInterceptor)
                .build();
    }

    /** Callbacks are run on the main thread. */
    public static Retrofit provideRetrofit(OkHttpClient client, Moshi moshi, String baseUrl) {
        // Retrofit posts enqueue callbacks through this handler; blocking execute() calls, as in
        // CardEntrySettingsFactory, return on the calling thread instead.
        Handler main = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .callbackExecutor(main::post)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .build();
    }

    public static Converter<ResponseBody, ApiResponse> provideResponseBodyConverter(Retrofit retrofit) {
        // Parses response bodies into ApiResponse through the Moshi converter.
        return retrofit.responseBodyConverter(ApiResponse.class, new Annotation[0]);
    }
}
