/*
 * Shared back handler of several screens: every mode plays the click sound and then finishes the
 * activity it was given.
 */
package navigation;

import android.app.Activity;
import android.view.View;

import helpers.ActivityHelper;

/**
 * The back views of History (mode 1), LeaderBoard (mode 2) and Rule (mode 3): each closes its
 * screen.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int mode;
    public final Activity activity;

    public NavigationClickListener(int mode, Activity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActivityHelper.clickFeedback(activity);
        activity.finish();
    }
}
