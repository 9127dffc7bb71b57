/*
 * Static utility that sets how system bars behave once they are hidden through a
 * WindowInsetsController; its private constructor blocks instances.
 */
package compat;

import android.view.WindowInsetsController;

public final class InsetsHelper {
    private InsetsHelper() {
    }

    /**
     * Bars hidden through the controller come back for a moment on a swipe from the edge.
     */
    public static void applyBehavior(WindowInsetsController controller) {
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
