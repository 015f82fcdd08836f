package threeds.ui;

/**
 * Adapts an InitCallback to l_2; a(Exception) forwards to onError unchanged.
 */
public final class InitCallbackAdapter implements com.privador.android.sdk.l_2 {

    final InitCallback callback;

    InitCallbackAdapter(InitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(Exception error) {
        callback.onError(error);
    }

    @Override
    public void onSuccess() {
        callback.onSuccess();
    }
}
