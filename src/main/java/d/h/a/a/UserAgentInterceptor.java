/*
 * OkHttp interceptor that builds one User-Agent string from the app's package name, version name
 * and Android release, and sets it on each outgoing request.
 */
package d.h.a.a;

import android.app.Application;
import android.content.pm.PackageManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Names the host app in the User-Agent header of every request.
 */
public final class UserAgentInterceptor implements Interceptor {
    private final String userAgent;

    public UserAgentInterceptor(Application application) {
        String version;
        try {
            version = application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = null;
        }
        // Built once here. If the package lookup failed, version is null and the concatenation
        // writes it as null.
        this.userAgent = application.getPackageName() + "/" + version + " (Android " + android.os.Build.VERSION.RELEASE + ")";
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any User-Agent already on the request rather than adding a second one.
        return chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build());
    }
}
