package nonce;

/**
 * One request for a nonce; enqueue runs it once, clone gives a fresh call to retry with.
 */
public interface NonceCall<T> {
    NonceCall<T> clone();

    void enqueue(Callback<T> callback);
}
