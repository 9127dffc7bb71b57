// Compile-only stand-in for androidx core's ActivityRecreator posted steps (renamed), reached by no job of this app.
package app.tasks;

import android.app.Application;

/**
 * Both constructors and run throw in this stub, so nothing is ever posted or run, unlike the
 * library class.
 */
public final class CallbackRunnable implements Runnable {
    public CallbackRunnable(int step, LifecycleCallbacks callbacks, Object token) {
        throw new UnsupportedOperationException();
    }

    public CallbackRunnable(Application application, LifecycleCallbacks callbacks, int step, boolean flag) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
