/*
 * Delivers a failure to a Callback: onError posts this to the main-thread handler, and run wraps
 * the exception in a Kotlin Result failure before passing it to handleResult.
 */
package sdk.threeds.client;

import kotlin.ResultKt;

final class ErrorRunnable implements Runnable {
   final ThreeDsApiClient.Callback callback;
   final Throwable exception;

   @Override
   public final void run() {
      Object failure = ResultKt.createFailure(this.exception);
      this.callback.handleResult(failure);
   }

   ErrorRunnable(ThreeDsApiClient.Callback callback, Throwable exception) {
      this.callback = callback;
      this.exception = exception;
   }
}
