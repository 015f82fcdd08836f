/*
 * OkHttp interceptor that copies each request with an Accept-Language header from the locale's
 * language tag and an X-Device-Id header, then passes the copy on.
 */
package sqip.internal;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends the device id and the language of the locale with every request.
 */
public final class LocalizedConfig implements Interceptor {
    private final String deviceId;
    private final Locale locale;

    public LocalizedConfig(String deviceId, Locale locale) {
        this.deviceId = deviceId;
        this.locale = locale;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any value already set under the same name rather than adding a second
        // one.
        return chain.proceed(chain.request().newBuilder()
                .header("Accept-Language", locale.toLanguageTag())
                .header("X-Device-Id", deviceId)
                .build());
    }
}
