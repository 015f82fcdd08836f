/*
 * Wraps one HttpURLConnection for a single form POST. Callers set timeouts, headers and content
 * length before write, because the connection accepts these only before it connects. write then
 * sends the bytes. After that, the status, the headers and one of read or readErrorBody can be
 * taken.
 */
package threeds.request;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One form POST over HttpURLConnection: write sends the body, read gives the reply body and
 * readErrorBody the error body of a failed status.
 */
final class DefaultHttpConnection implements HttpConnection {

    private final HttpURLConnection connection;

    DefaultHttpConnection(HttpURLConnection connection) {
        this.connection = connection;
    }

    @Override
    public void setContentLength(int length) {
        // The byte array passed to write must have exactly this length, or the stream fails with
        // an IOException.
        connection.setFixedLengthStreamingMode(length);
    }

    @Override
    public void setHeaders(Map<String, String> httpHeaders) {
        for (Map.Entry<String, String> header : httpHeaders.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new LinkedHashMap<>();
        // The header map includes a null key for the status line, which is skipped. Only the first
        // value of a repeated header is kept.
        for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
            if (header.getKey() != null && !header.getValue().isEmpty()) {
                headers.put(header.getKey(), header.getValue().get(0));
            }
        }
        return headers;
    }

    @Override
    public void setTimeout(int millis) {
        // The same limit applies to connecting and to each read; zero means wait without limit.
        connection.setConnectTimeout(millis);
        connection.setReadTimeout(millis);
    }

    @Override
    public int getStatusCode() throws IOException {
        return connection.getResponseCode();
    }

    @Override
    public String read() throws IOException {
        return readAll(connection.getInputStream());
    }

    @Override
    public void write(byte[] byteData) throws IOException {
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        // If setHeaders ran first, this replaces any Content-Type it set.
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(byteData);
        }
    }

    @Override
    public String readErrorBody() throws IOException {
        // Used for failing statuses, where read's input stream throws. A reply without an error
        // stream reads as an empty string.
        return readAll(connection.getErrorStream());
    }

    private static String readAll(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // The bytes are decoded once at the end, so a multi-byte UTF-8 character split across
            // two 4096-byte reads stays whole. Any charset named by the reply is not consulted.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
