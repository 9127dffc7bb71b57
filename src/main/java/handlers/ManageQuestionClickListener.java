/*
 * Closes the question-management screen on a click, after playing the shared click sound so the
 * feedback matches the app's other buttons.
 */
package handlers;

import android.view.View;

import com.pelsania.quizo.activities.admin.system.ManageQuestion;

import helpers.ActivityHelper;

/**
 * Mode 0: the back view of ManageQuestion closes it.
 */
public final class ManageQuestionClickListener implements View.OnClickListener {
    public final int mode;
    public final ManageQuestion activity;

    public ManageQuestionClickListener(int mode, ManageQuestion activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActivityHelper.clickFeedback(activity);
        activity.finish();
    }
}
