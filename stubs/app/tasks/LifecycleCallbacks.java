// Compile-only stand-in for androidx core's ActivityRecreator lifecycle callbacks (renamed), reached by no job of this app.
package app.tasks;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * The constructor always throws in this stub, so the empty callbacks below can never be
     * registered, whereas the library constructor returns an instance.
     */
    public LifecycleCallbacks(Activity activity) {
        throw new UnsupportedOperationException();
    }

    @Override public void onActivityCreated(Activity a, Bundle b) { }
    @Override public void onActivityStarted(Activity a) { }
    @Override public void onActivityResumed(Activity a) { }
    @Override public void onActivityPaused(Activity a) { }
    @Override public void onActivityStopped(Activity a) { }
    @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
    @Override public void onActivityDestroyed(Activity a) { }
}
