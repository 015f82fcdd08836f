/*
 * Receives the result of an asynchronous call such as NonceCall.enqueue.
 */
package nonce;

public interface Callback<T> {
    void onResult(T result);
}
