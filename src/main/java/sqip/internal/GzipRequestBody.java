package sqip.internal;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Wraps another body and writes it through a wrapping sink, while keeping the wrapped body's
 * content type.
 */
public final class GzipRequestBody extends RequestBody {
    final RequestBody body;

    // The compressed length is not known in advance.
    @Override
    public long contentLength() {
        return -1;
    }

    GzipRequestBody(RequestBody requestBody) {
        this.body = requestBody;
    }

    @Override
    public MediaType contentType() {
        // A null wrapped body ends in a NullPointerException.
        return this.body.contentType();
    }

    @Override
    public void writeTo(okio.BufferedSink sink) throws IOException {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(sink, "sink");
        okio.BufferedSink gzipSink = okio.Okio.buffer(new okio.GzipSink(sink));
        // The wrapped body is written into the wrapping sink, and that sink is closed before
        // returning.
        this.body.writeTo(gzipSink);
        gzipSink.close();
    }
}
