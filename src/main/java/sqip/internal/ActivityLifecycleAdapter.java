package sqip.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Subclasses override only the callbacks they need; onActivityResumed is not implemented here, so
 * concrete subclasses must provide it.
 */
public abstract class ActivityLifecycleAdapter implements Application.ActivityLifecycleCallbacks {
    public void onActivityStarted(Activity activity) {
        f.d.b.j_2.b(activity, "activity");
    }

    public void onActivityStopped(Activity activity) {
        f.d.b.j_2.b(activity, "activity");
    }

    public void onActivityCreated(Activity activity, Bundle bundle) {
        f.d.b.j_2.b(activity, "activity");
    }

    public void onActivityDestroyed(Activity activity) {
        f.d.b.j_2.b(activity, "activity");
    }

    public void onActivityPaused(Activity activity) {
        f.d.b.j_2.b(activity, "activity");
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        f.d.b.j_2.b(activity, "activity");
    }
}
