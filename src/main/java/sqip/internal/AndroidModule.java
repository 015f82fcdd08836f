package sqip.internal;

import android.app.Application;
import android.content.res.Resources;

/**
 * The host application, set when the SDK's first screen or call starts.
 */
public final class AndroidModule {
    private static volatile Application application;

    private AndroidModule() {
    }

    public static void setApplication(Application app) {
        application = app;
    }

    public static Application provideApplication() {
        return application;
    }

    public static Resources provideResources(Application application) {
        return application.getResources();
    }
}
