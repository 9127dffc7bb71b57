/*
 * Handles the buttons of the quiz menu. Mode 0 closes the menu. Modes 1 to 3 open the Computer,
 * Geography and Literature quizzes, and every other value opens Math. Each quiz receives its
 * subject text under the extra key com_quizo_subject.
 */
package systemui;

import android.content.Intent;
import android.view.View;

import com.pelsania.quizo.R;
import com.pelsania.quizo.activities.subjects.ComputerQuizActivity;
import com.pelsania.quizo.activities.subjects.GeographyQuizActivity;
import com.pelsania.quizo.activities.subjects.LiteratureQuizActivity;
import com.pelsania.quizo.activities.subjects.MathQuizActivity;
import com.pelsania.quizo.activities.user.system.QuizOptionActivity;

import helpers.ActivityHelper;

/**
 * Mode 0 closes the quiz menu; modes 1 to 4 open the Computer, Geography, Literature and Math
 * quizzes with their subject.
 */
public final class QuizOptionClickListener implements View.OnClickListener {
    public final QuizOptionActivity activity;
    public final int mode;

    public QuizOptionClickListener(QuizOptionActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        ActivityHelper.clickFeedback(activity);
        Intent intent;
        switch (mode) {
            // Returning here skips startActivity, since no intent is built for this mode.
            case 0 -> {
                activity.finish();
                return;
            }
            // The subject sent comes from a string resource, so it follows the device's language.
            case 1 -> intent = new Intent(activity, ComputerQuizActivity.class)
                    .putExtra("com_quizo_subject", activity.getString(R.string.com_quizo_subject_computer));
            case 2 -> intent = new Intent(activity, GeographyQuizActivity.class)
                    .putExtra("com_quizo_subject", activity.getString(R.string.com_quizo_subject_geography));
            case 3 -> intent = new Intent(activity, LiteratureQuizActivity.class)
                    .putExtra("com_quizo_subject", activity.getString(R.string.com_quizo_subject_literature));
            // The default branch covers mode 4 and any other value not listed, so an unknown mode
            // also opens the Math quiz.
            default -> intent = new Intent(activity, MathQuizActivity.class)
                    .putExtra("com_quizo_subject", activity.getString(R.string.com_quizo_subject_math));
        }
        // The menu is not finished, so leaving the quiz brings the user back to it.
        activity.startActivity(intent);
    }
}
