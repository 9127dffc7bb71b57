/*
 * Refreshes the home screen's greeting after a launched screen returns, reading the username from
 * the saved session.
 */
package results;

import android.app.Activity;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.pelsania.quizo.activities.user.system.UserActivity;

import session.SessionManager;

/**
 * Mode 2: a screen opened from the home screen saved the account; the greeting is read again from
 * the session.
 */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final int mode;
    public final UserActivity activity;

    public ActivityResultHandler(int mode, UserActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Results other than RESULT_OK, such as backing out, leave the greeting unchanged.
        if (result.getResultCode() == Activity.RESULT_OK) {
            TextView helloText = activity.findViewById(2131296896);
            // The session is read again instead of using the result's data, so the name shown is
            // whatever was last saved through SessionManager.
            helloText.setText("Hello, " + SessionManager.getCurrentUser(activity).username);
        }
    }
}
