/*
 * OkHttp interceptor that gzip-compresses request bodies marked with an X-Square-Gzip header of
 * "true". Other requests go down the chain unchanged.
 */
package sqip.internal;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class GzipInterceptor implements Interceptor {

    /**
     * Companion object with no members of its own here.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    private final RequestBody wrapBody(RequestBody requestBody) {
        return new GzipRequestBody(requestBody);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Rejects a null chain with an exception before any request is read.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(chain, "chain");
        Request request = chain.request();
        // Requests flagged with X-Square-Gzip and not yet encoded are sent gzip-compressed.
        if (request.body() != null && request.header("Content-Encoding") == null
                && kotlin.jvm.internal.Intrinsics.areEqual("true", request.header("X-Square-Gzip"))) {
            // The rebuilt request keeps the method, wraps the body in GzipRequestBody, adds
            // Content-Encoding gzip and drops the marker header. Requiring no existing
            // Content-Encoding keeps a body from being encoded twice, and the "true" match is
            // exact, so "TRUE" or a missing header falls through.
            Response compressed = chain.proceed(request.newBuilder().header("Content-Encoding", "gzip").removeHeader("X-Square-Gzip").method(request.method(), wrapBody(request.body())).build());
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(compressed, "chain.proceed(compressedRequest)");
            return compressed;
        }
        // Unmarked requests keep all their headers, including an X-Square-Gzip with any value
        // other than "true".
        Response response = chain.proceed(request);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(response, "chain.proceed(originalRequest)");
        return response;
    }
}
