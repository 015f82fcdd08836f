/*
 * Kotlin three-argument function that serves as an ApiRequest's sender. The generic invoke casts
 * its arguments and returns Unit. The typed invoke rejects null arguments, then starts a new
 * thread running a RequestRunnable built from this lambda, the URI, the fields and the callback,
 * so the caller returns before any result arrives.
 */
package sdk.threeds.client;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

final class RequestLambda extends Lambda implements Function3 {
   final ApiRequest request;

   @Override
   public Object invoke(Object apiUri, Object fields, Object callback) {
      this.invoke((String)apiUri, (Map)fields, (ThreeDsApiClient.Callback)callback);
      return Unit.INSTANCE;
   }

   public final void invoke(String apiUri, Map<String, String> fields, ThreeDsApiClient.Callback<ThreeDsApiClient.Response> callback) {
      Intrinsics.checkParameterIsNotNull(apiUri, "apiUri");
      Intrinsics.checkParameterIsNotNull(fields, "fields");
      Intrinsics.checkParameterIsNotNull(callback, "callback");
      (new Thread(new RequestRunnable(this, apiUri, fields, callback))).start();
   }

   RequestLambda(ApiRequest request) {
      // The arity passed to Lambda is 3, matching Function3.
      super(3);
      this.request = request;
   }
}
