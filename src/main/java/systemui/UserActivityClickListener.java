/*
 * Routes clicks on the home screen's score text and cards to the screens they open. Each view gets
 * its own listener, built with the owning UserActivity and a mode number, and onClick gives click
 * feedback first and then starts the screen for that mode.
 */
package systemui;

import android.content.Intent;
import android.view.View;

import com.pelsania.quizo.activities.user.access.EditPasswordActivity;
import com.pelsania.quizo.activities.user.system.HistoryActivity;
import com.pelsania.quizo.activities.user.system.LeaderBoardActivity;
import com.pelsania.quizo.activities.user.system.QuizOptionActivity;
import com.pelsania.quizo.activities.user.system.RuleActivity;
import com.pelsania.quizo.activities.user.system.UserActivity;

import helpers.ActivityHelper;

/**
 * The home screen's score text (mode 0) and cards: settings (1), score (2), history (3), quiz (4)
 * and attempt (5).
 */
public final class UserActivityClickListener implements View.OnClickListener {
    public final UserActivity activity;
    public final int mode;

    public UserActivityClickListener(UserActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        ActivityHelper.clickFeedback(activity);
        // Modes 0 and 2 have no case of their own and fall to the default, so the score text and
        // the score card both open the leaderboard. So does any other unlisted number, such as 7.
        switch (mode) {
            // Changing the password reports back to the home screen.
            case 1 -> activity.resultLauncher.launch(new Intent(activity, EditPasswordActivity.class));
            case 3 -> activity.startActivity(new Intent(activity, HistoryActivity.class));
            case 4 -> activity.startActivity(new Intent(activity, QuizOptionActivity.class));
            // The rules of an attempt come before one is started.
            case 5 -> activity.startActivity(new Intent(activity, RuleActivity.class));
            default -> activity.startActivity(new Intent(activity, LeaderBoardActivity.class));
        }
    }
}
