/*
 * Bundles one request's host, headers and timeout with the sender function that performs it.
 * ThreeDsApiClient builds a fresh instance for each call and immediately invokes getSender() with
 * the API URI, form fields and callback. The sender is a RequestLambda that keeps a reference to
 * this instance.
 */
package sdk.threeds.client;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class ApiRequest {
   private final Function3<String, Map<String, String>, ThreeDsApiClient.Callback<ThreeDsApiClient.Response>, Unit> sender;
   private final int timeoutMillis;
   final ThreeDsApiClient client;
   final long timeout;
   final String host;
   final Map headers;

   public final Function3<String, Map<String, String>, ThreeDsApiClient.Callback<ThreeDsApiClient.Response>, Unit> getSender() {
      return this.sender;
   }

   public final int getTimeoutMillis() {
      return this.timeoutMillis;
   }

   ApiRequest(ThreeDsApiClient client, long timeout, String host, Map headers) {
      super();
      this.client = client;
      this.timeout = timeout;
      this.host = host;
      this.headers = headers;
      // The timeout is given in minutes and kept in milliseconds
      this.timeoutMillis = (int)TimeUnit.MILLISECONDS.convert(this.timeout, TimeUnit.MINUTES);
      this.sender = new RequestLambda(this);
   }
}
