/*
 * Routes the system back action for quiz, result and web screens through one callback. The kind
 * chosen at construction picks the handling: kinds 0 to 3 show the matching quiz activity's exit
 * warning, kind 4 sends the result screen to UserActivity and closes it, and any other kind just
 * finishes a WebActivity. The target must be an instance of the class that its kind expects, or
 * the cast throws ClassCastException.
 */
package quiz.ui.callbacks;

import android.content.Intent;

import androidx.activity.OnBackPressedCallback;

import com.pelsania.quizo.activities.subjects.ComputerQuizActivity;
import com.pelsania.quizo.activities.subjects.GeographyQuizActivity;
import com.pelsania.quizo.activities.subjects.LiteratureQuizActivity;
import com.pelsania.quizo.activities.subjects.MathQuizActivity;
import com.pelsania.quizo.activities.user.system.FinalResultActivity;
import com.pelsania.quizo.activities.user.system.UserActivity;
import com.pelsania.quizo.activities.web.WebActivity;

import base.QuizHost;

public final class QuizBackCallback extends OnBackPressedCallback {
    public final int kind;
    public final Object target;

    public QuizBackCallback(QuizHost target, int kind) {
        // Passing true enables the callback as soon as it is created, so it handles back presses
        // until it is disabled.
        super(true);
        this.target=target;
        this.kind=kind;
    }

    @Override
    public final void handleOnBackPressed() {
        switch(kind){
            case 0:
                ((ComputerQuizActivity) target).showExitWarning();
                break;
            case 1:
                ((GeographyQuizActivity) target).showExitWarning();
                break;
            case 2: ((LiteratureQuizActivity) target).showExitWarning();
                break;
            case 3:
                ((MathQuizActivity) target).showExitWarning();
                break;
            case 4:
                final FinalResultActivity resultActivity = (FinalResultActivity)target;
                // The user screen is started before finish, so closing the result screen returns
                // to UserActivity rather than to the quiz.
                resultActivity.startActivity(new Intent(resultActivity, UserActivity.class));
                resultActivity.finish();
                break;
            default: ((WebActivity)target).finish();
        }
    }
}
