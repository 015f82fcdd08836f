/*
 * Runs one HTTP POST built from an ApiRequest. It joins the host and the path, opens a connection
 * through the client's HTTP factory, writes the encoded fields, and wraps the response headers and
 * body in a ThreeDsApiClient.Response.
 */
package sdk.threeds.client;

import threeds.request.HttpConnection;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Posts the form fields to host + apiUri on its own thread; the reply (the error body for a
 * failed status) or the exception goes to the callback.
 */
final class RequestRunnable implements Runnable {
    final RequestLambda lambda;
    final String apiUri;
    final Map<String, String> fields;
    final ThreeDsApiClient.Callback<ThreeDsApiClient.Response> callback;

    RequestRunnable(RequestLambda lambda, String apiUri, Map<String, String> fields, ThreeDsApiClient.Callback<ThreeDsApiClient.Response> callback) {
        this.lambda = lambda;
        this.apiUri = apiUri;
        this.fields = fields;
        this.callback = callback;
    }

    @Override
    public final void run() {
        ApiRequest request = lambda.request;
        try {
            URL url = new URL(UrlUtilsKt.joinUrl(request.host, apiUri));
            HttpConnection connection = ThreeDsApiClient.getHttpFactory(request.client).open(url);
            connection.setHeaders(request.headers);
            connection.setTimeout(request.getTimeoutMillis());
            // The length is taken from the UTF-8 bytes, not the characters, so non-ASCII values
            // are counted by their encoded size.
            byte[] body = ThreeDsApiClient.encodeParamsOf(request.client, fields).getBytes(StandardCharsets.UTF_8);
            connection.setContentLength(body.length);
            connection.write(body);
            int status = connection.getStatusCode();
            // A status of 400 or above reads the error body, so a 404 still goes to onSuccess with
            // that body; below 400 the normal body is read.
            String data = status < HttpURLConnection.HTTP_BAD_REQUEST ? connection.read() : connection.readErrorBody();
            callback.onSuccess(new ThreeDsApiClient.Response(connection.getHeaders(), data));
        } catch (Exception e) {
            // Catches everything thrown in the try, including a malformed URL, I/O failures and an
            // exception thrown by onSuccess itself.
            callback.onError(e);
        }
    }
}
