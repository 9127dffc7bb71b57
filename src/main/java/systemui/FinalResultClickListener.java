/*
 * Returns from the result screen to the home screen for every mode.
 */
package systemui;

import android.content.Intent;
import android.view.View;

import com.pelsania.quizo.activities.user.system.FinalResultActivity;
import com.pelsania.quizo.activities.user.system.UserActivity;

import helpers.ActivityHelper;

/**
 * The result screen's back view (mode 0) and home button (mode 1): both return to the home screen.
 */
public final class FinalResultClickListener implements View.OnClickListener {
    public final FinalResultActivity activity;
    public final int mode;

    public FinalResultClickListener(FinalResultActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        ActivityHelper.clickFeedback(activity);
        // A new UserActivity is started and the result screen finished, so pressing back from home
        // does not return to the result.
        activity.startActivity(new Intent(activity, UserActivity.class));
        activity.finish();
    }
}
