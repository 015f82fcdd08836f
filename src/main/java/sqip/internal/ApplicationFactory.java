/*
 * Dagger factory that supplies the Application from AndroidModule.provideApplication. get,
 * provideApplication and provideApplicationChecked form a chain that ends in one call to the
 * module.
 */
package sqip.internal;

import android.app.Application;

public final class ApplicationFactory implements dagger.internal.Factory<Application> {
    /**
     * The factory holds no state, so create always returns this one shared instance.
     */
    private static final ApplicationFactory INSTANCE = new ApplicationFactory();

    @Override
    public Application get() {
        return ApplicationFactory.provideApplication();
    }

    public static ApplicationFactory create() {
        return INSTANCE;
    }

    public static Application provideApplication() {
        return ApplicationFactory.provideApplicationChecked();
    }

    public static Application provideApplicationChecked() {
        Application provideApplication = AndroidModule.provideApplication();
        // The value passes through Preconditions.checkNotNull with the non-null message before it is returned.
        dagger.internal.Preconditions.checkNotNull(provideApplication, "Cannot return null from a non-@Nullable @Provides method");
        return provideApplication;
    }
}
