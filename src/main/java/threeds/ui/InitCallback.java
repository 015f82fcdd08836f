/*
 * Receives the outcome of client initialization: onSuccess, or onError with the exception.
 */
package threeds.ui;

public interface InitCallback {
    void onError(Exception exception);

    void onSuccess();
}
