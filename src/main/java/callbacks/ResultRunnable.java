/*
 * Main-thread continuation for background account and quiz jobs; the mode picks which activity
 * type it casts to and how it treats result. Success paths store the returned Admin or User in the
 * SessionManager singleton before moving on. Failed logins restore the login screen's controls and
 * show a toast, and the quiz branch fills the result screen and hands the score to saveScore. The
 * activity passed must match the mode, or the cast throws ClassCastException.
 */
package callbacks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.pelsania.quizo.R;
import com.pelsania.quizo.activities.admin.access.AdminEditPassword;
import com.pelsania.quizo.activities.admin.access.AdminLogin;
import com.pelsania.quizo.activities.admin.system.AdminActivity;
import com.pelsania.quizo.activities.user.access.EditPasswordActivity;
import com.pelsania.quizo.activities.user.access.LoginActivity;
import com.pelsania.quizo.activities.user.system.FinalResultActivity;
import com.pelsania.quizo.activities.user.system.UserActivity;

import model.Admin;
import model.Attempt;
import model.User;
import session.SessionManager;

/**
 * Runs on the main thread with the outcome of a background database job. Mode 1: admin password
 * saved; 2: admin login (null when refused); 7: user password saved; 8: user login (null when
 * refused); 9: quiz attempt stored.
 */
public final class ResultRunnable implements Runnable {
    public final int mode;
    public final Activity activity;
    public final Object result;

    public ResultRunnable(int mode, Activity activity, Object result) {
        this.mode = mode;
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        SessionManager session = SessionManager.getInstance();
        switch (mode) {
            // The returned Admin is stored in the session before the toast, and finish returns to
            // the screen below.
            case 1 -> {
                session.saveAdmin(activity, (Admin) result);
                Toast.makeText(activity, R.string.password_changed, Toast.LENGTH_SHORT).show();
                activity.finish();
            }
            case 2 -> {
                AdminLogin act = (AdminLogin) activity;
                if (result != null) {
                    session.saveAdmin(act, (Admin) result);
                    act.startActivity(new Intent(act, AdminActivity.class));
                    act.finish();
                } else {
                    // Re-enables the controls and restores the login label so the user can try
                    // again; the activity stays open.
                    act.registerLink.setEnabled(true);
                    act.loginButton.setEnabled(true);
                    act.loginButton.setText(R.string.login);
                    act.loginLinks.setVisibility(View.VISIBLE);
                    act.loginHint.setVisibility(View.VISIBLE);
                    Toast.makeText(act, R.string.invalid_credentials, Toast.LENGTH_SHORT).show();
                }
            }
            case 7 -> {
                EditPasswordActivity act = (EditPasswordActivity) activity;
                session.saveUser(act, (User) result);
                Toast.makeText(act, R.string.password_changed, Toast.LENGTH_SHORT).show();
                // RESULT_OK is set before finish so the caller's result handler sees success.
                act.setResult(Activity.RESULT_OK);
                act.finish();
            }
            case 8 -> {
                LoginActivity act = (LoginActivity) activity;
                if (result != null) {
                    session.saveUser(act, (User) result);
                    act.startActivity(new Intent(act, UserActivity.class));
                    act.finish();
                } else {
                    // Same recovery as the admin branch, with the user screen's links and texts
                    // shown again.
                    act.loginButton.setEnabled(true);
                    act.loginButton.setText(R.string.login);
                    act.registerLink.setVisibility(View.VISIBLE);
                    act.forgotPasswordLink.setVisibility(View.VISIBLE);
                    act.infoText.setVisibility(View.VISIBLE);
                    act.extraText.setVisibility(View.VISIBLE);
                    Toast.makeText(act, R.string.invalid_credentials, Toast.LENGTH_SHORT).show();
                }
            }
            // Every mode other than 1, 2, 7 and 8 ends here, so result must be an Attempt and
            // activity a FinalResultActivity.
            default -> {
                FinalResultActivity act = (FinalResultActivity) activity;
                Attempt attempt = (Attempt) result;
                act.correctText.setText(String.valueOf(attempt.correct));
                act.wrongText.setText(String.valueOf(attempt.wrong));
                // Attempted is derived: 6 correct and 4 wrong show 10.
                act.attemptedText.setText(String.valueOf(attempt.correct + attempt.wrong));
                act.pointsText.setText(String.valueOf(attempt.earned));
                User user = SessionManager.getCurrentUser(act);
                // The score is saved under the attempt's email and the session user's name, with
                // overallPoints rather than the earned points shown above.
                act.saveScore(attempt.getEmail(), user.username, attempt.overallPoints);
            }
        }
    }
}
