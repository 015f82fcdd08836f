package threeds.ui;

/**
 * Adapts an InitCallback to InitializationCallback; onError forwards the error unchanged.
 */
public final class InitCallbackAdapter implements com.privador.android.sdk.InitializationCallback {

    final InitCallback callback;

    InitCallbackAdapter(InitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(Exception error) {
        callback.onError(error);
    }

    @Override
    public void onSuccess() {
        callback.onSuccess();
    }
}
