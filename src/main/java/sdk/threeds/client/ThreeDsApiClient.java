/*
 * Sends three kinds of 3-D Secure messages and returns their results on the Android main thread.
 * Each send method builds a two-entry form map (the action name under "action" and the caller's
 * payload under "data"). It then creates an ApiRequest and calls its sender, which hands the work
 * to a new thread and returns at once. Results come back through a Callback, whose handler reposts
 * them to the main looper. The Companion fills a ChallengeRequest payload, and encodeParamsOf
 * turns a field map into a URL-encoded form body.
 */
package sdk.threeds.client;

import android.os.Handler;
import android.os.Looper;

import app.bind.MessageType;
import app.bind.model.Action;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import threeds.request.ChallengeRequest;
import threeds.request.HttpConnectionFactory;
import threeds.ui.AuthRequestData;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public final class ThreeDsApiClient {
    public static final Companion Companion = new ThreeDsApiClient.Companion(null);
    /**
     * Kept private; package code reaches it through the static getHttpFactory accessor.
     */
    private final HttpConnectionFactory httpFactory;

    public ThreeDsApiClient(HttpConnectionFactory httpFactory) {
       Intrinsics.checkParameterIsNotNull(httpFactory, "httpFactory");
       this.httpFactory = httpFactory;
    }

    /**
     * A new ApiRequest is made for every call, so nothing about one request is shared with the
     * next.
     */
    private final ApiRequest createRequest(String host, Map<String, String> headers, long timeout) {
       return new ApiRequest(this, timeout, host, headers);
    }

    /**
     * Asynchronous: this returns once the worker thread is started, and the outcome reaches
     * callback later on the main thread.
     */
    public final void sendInit(String host, Map<String, String> headers, String uri, long timeout, String body, ThreeDsApiClient.Callback<ThreeDsApiClient.Response> callback) {
       Intrinsics.checkParameterIsNotNull(host, "host");
       Intrinsics.checkParameterIsNotNull(headers, "headers");
       Intrinsics.checkParameterIsNotNull(uri, "uri");
       Intrinsics.checkParameterIsNotNull(body, "body");
       Intrinsics.checkParameterIsNotNull(callback, "callback");
       // Every send method fills the same two keys, "action" and "data"; only the action value
       // differs between them.
       Map<String, String> params = new HashMap<>();
       String action = Action.INIT.toString();
       Intrinsics.checkExpressionValueIsNotNull(action, "Action.INIT.toString()");
       params.put("action", action);
       params.put("data", body);
       this.createRequest(host, headers, timeout).getSender().invoke(uri, params, callback);
    }

    /**
     * Same flow as sendInit, but the action is CHALLENGE_REQUEST and the data is the
     * authentication request parameters string.
     */
    public final void sendChallengeRequest(String host, Map<String, String> headers, String uri, long timeout, String authRequestParameters, ThreeDsApiClient.Callback<ThreeDsApiClient.Response> callback) {
       Intrinsics.checkParameterIsNotNull(host, "host");
       Intrinsics.checkParameterIsNotNull(headers, "headers");
       Intrinsics.checkParameterIsNotNull(uri, "uri");
       Intrinsics.checkParameterIsNotNull(authRequestParameters, "authRequestParameters");
       Intrinsics.checkParameterIsNotNull(callback, "callback");
       Map<String, String> params = new HashMap<>();
       String action = Action.CHALLENGE_REQUEST.toString();
       Intrinsics.checkExpressionValueIsNotNull(action, "Action.CHALLENGE_REQUEST.toString()");
       params.put("action", action);
       params.put("data", authRequestParameters);
       this.createRequest(host, headers, timeout).getSender().invoke(uri, params, callback);
    }

    /**
     * Same flow as sendInit, but with the APP_FINAL_CHALLENGE_RESPONSE action.
     */
    public final void sendFinalChallengeResponse(String host, Map<String, String> headers, String uri, long timeout, String data, ThreeDsApiClient.Callback<ThreeDsApiClient.Response> callback) {
       Intrinsics.checkParameterIsNotNull(host, "host");
       Intrinsics.checkParameterIsNotNull(headers, "headers");
       Intrinsics.checkParameterIsNotNull(uri, "uri");
       Intrinsics.checkParameterIsNotNull(data, "data");
       Intrinsics.checkParameterIsNotNull(callback, "callback");
       Map<String, String> params = new HashMap<>();
       String action = Action.APP_FINAL_CHALLENGE_RESPONSE.toString();
       Intrinsics.checkExpressionValueIsNotNull(action, "Action.APP_FINAL_CHALLENGE_RESPONSE.toString()");
       params.put("action", action);
       params.put("data", data);
       this.createRequest(host, headers, timeout).getSender().invoke(uri, params, callback);
    }

    public static final HttpConnectionFactory getHttpFactory(ThreeDsApiClient client) {
       return client.httpFactory;
    }

    /**
     * Static bridge that lets other package code call the private encoder on a given client.
     */
    public static final String encodeParamsOf(ThreeDsApiClient client, Map params) throws UnsupportedEncodingException {
       return client.encodeParamsOf(params);
    }

    // Builds a URL-encoded form body from the given fields
    private final String encodeParamsOf(Map<String, String> params) throws UnsupportedEncodingException {
       // Fields appear in the map's own iteration order, which for a HashMap is not defined; an
       // empty map gives "".
       StringBuilder result = new StringBuilder();
       boolean first = true;
       for (Map.Entry<String, String> entry : params.entrySet()) {
          String key = entry.getKey();
          String value = entry.getValue();
          // The first flag puts "&" between pairs only, never before the first; for example {a="x
          // y", b="1&2"} encodes to "a=x+y&b=1%262".
          if (first) {
             first = false;
          } else {
             result.append("&");
          }
          result.append(URLEncoder.encode(key, "UTF-8"));
          result.append("=");
          result.append(URLEncoder.encode(value, "UTF-8"));
       }
       String encoded = result.toString();
       Intrinsics.checkExpressionValueIsNotNull(encoded, "result.toString()");
       return encoded;
    }

    /**
     * Value holder for a reply: the header map and the body text, with equality based on both.
     */
    public static final class Response {
       private final Map<String, String> headers;
       private final String data;

       public final String getData() {
          return this.data;
       }

       public Response(Map<String, String> headers, String data) {
          Intrinsics.checkParameterIsNotNull(headers, "headers");
          Intrinsics.checkParameterIsNotNull(data, "data");
          this.headers = headers;
          this.data = data;
       }

       public final Map<String, String> getHeaders() {
          return this.headers;
       }

       @Override
       public String toString() {
          return "Response(headers=" + this.headers + ", data=" + this.data + ")";
       }

       @Override
       public int hashCode() {
          Map<String, String> headers = this.headers;
          // Combines the two hashes as headers*31 + data, with null counted as 0.
          int hash = (headers != null ? headers.hashCode() : 0) * 31;
          String data = this.data;
          return hash + (data != null ? data.hashCode() : 0);
       }

       @Override
       public boolean equals(Object other) {
          // Equal when it is the same object, or another Response whose headers and data are both
          // equal.
          if (this != other) {
             if (other instanceof ThreeDsApiClient.Response) {
                ThreeDsApiClient.Response response = (ThreeDsApiClient.Response)other;
                if (Intrinsics.areEqual(this.headers, response.headers) && Intrinsics.areEqual(this.data, response.data)) {
                   return true;
                }
             }

             return false;
          } else {
             return true;
          }
       }
    }

    public static final class Companion {
       /**
        * Writes the identifiers, message type and version into the request's payload map,
        * replacing any values already stored under those keys.
        */
       public final void populateChallengeRequest(ChallengeRequest threeDSRequest, AuthRequestData challengeParameters, String messageVersion) {
          Intrinsics.checkParameterIsNotNull(threeDSRequest, "threeDSRequest");
          Intrinsics.checkParameterIsNotNull(challengeParameters, "challengeParameters");
          Intrinsics.checkParameterIsNotNull(messageVersion, "messageVersion");
          String acsTransId = challengeParameters.getAcsTransID();
          // Each transaction ID is copied only when present, so a null ID leaves any existing
          // payload entry untouched.
          if (acsTransId != null) {
             threeDSRequest.getPayload().put("acsTransID", acsTransId);
          }

          String serverTransId = challengeParameters.getThreeDSServerTransID();
          if (serverTransId != null) {
             threeDSRequest.getPayload().put("threeDSServerTransID", serverTransId);
          }

          Map<String, Object> payload = threeDSRequest.getPayload();
          String messageType = MessageType.CHALLENGE_RESPONSE.toString();
          Intrinsics.checkExpressionValueIsNotNull(messageType, "MessageType.CHALLENGE_RESPONSE.toString()");
          // The message type is always set to CHALLENGE_RESPONSE, whatever the payload held
          // before.
          payload.put("messageType", messageType);
          threeDSRequest.getPayload().put("messageVersion", messageVersion);
       }

       private Companion() {
       }

       public Companion(DefaultConstructorMarker marker) {
          this();
       }
    }

    /**
     * Subclasses receive results in handleResult. onSuccess and onError may be called from any
     * thread because both only post a Runnable to the handler.
     */
    public abstract static class Callback<T> {
       private final Handler handler;

       public final void onSuccess(T response) {
          // The response goes through unchanged; errors, by contrast, are wrapped as a Result
          // failure by ErrorRunnable.
          this.handler.post(new SuccessRunnable(this, response));
       }

       public final void onError(Throwable exception) {
          Intrinsics.checkParameterIsNotNull(exception, "exception");
          this.handler.post(new ErrorRunnable(this, exception));
       }

       // Called on the main thread with the response, or with a failure object for errors
       public abstract void handleResult(Object result);

       public Callback() {
          // Bound to the main looper at construction, so every handleResult call for this callback
          // runs on the main thread.
          this.handler = new Handler(Looper.getMainLooper());
       }
    }
}
