/*
 * Gives six of the Application.ActivityLifecycleCallbacks methods bodies that only pass the
 * Activity argument to Kotlin's Intrinsics.checkParameterIsNotNull, so a subclass overrides just
 * the callbacks it needs. onActivityResumed is not implemented here, so each concrete subclass
 * must supply it.
 */
package sqip.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public abstract class ActivityLifecycleAdapter implements Application.ActivityLifecycleCallbacks {
    public void onActivityStarted(Activity activity) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(activity, "activity");
    }

    public void onActivityStopped(Activity activity) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(activity, "activity");
    }

    /**
     * Only the activity is checked; the Bundle argument goes unchecked, so a null Bundle is
     * accepted.
     */
    public void onActivityCreated(Activity activity, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(activity, "activity");
    }

    public void onActivityDestroyed(Activity activity) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(activity, "activity");
    }

    public void onActivityPaused(Activity activity) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(activity, "activity");
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(activity, "activity");
    }
}
