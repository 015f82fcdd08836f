package sqip.internal;

import android.app.Application;

public final class ApplicationFactory implements m.a.b_2<Application> {
    private static final ApplicationFactory INSTANCE = new ApplicationFactory();

    @Override
    public Application get() {
        return ApplicationFactory.provideApplication();
    }

    /**
     * Stateless, so one shared instance serves all callers; each get() asks AndroidModule again.
     */
    public static ApplicationFactory create() {
        return INSTANCE;
    }

    public static Application provideApplication() {
        return ApplicationFactory.provideApplicationChecked();
    }

    public static Application provideApplicationChecked() {
        Application provideApplication = AndroidModule.provideApplication();
        // The value passes through c_2.a with the non-null message before it is returned.
        m.a.c_2.a(provideApplication, "Cannot return null from a non-@Nullable @Provides method");
        return provideApplication;
    }
}
