package sqip.internal;

import android.app.Application;
import android.os.Handler;

/**
 * Hands work to the host application's main thread.
 */
public final class Flow {
    private final Handler handler;

    public Flow(Application application) {
        this.handler = new Handler(application.getMainLooper());
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
