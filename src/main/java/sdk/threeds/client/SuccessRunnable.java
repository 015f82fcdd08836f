/*
 * Delivers a success result: Callback.onSuccess posts this to the main-thread handler, and run
 * passes the response unchanged to handleResult.
 */
package sdk.threeds.client;

final class SuccessRunnable implements Runnable {
   final ThreeDsApiClient.Callback callback;
   final Object response;

   @Override
   public final void run() {
      this.callback.handleResult(response);
   }

   SuccessRunnable(ThreeDsApiClient.Callback callback, Object response) {
      this.callback = callback;
      this.response = response;
   }
}
