/*
 * One object serves as both the success and the failure listener of the score save. Both outcomes
 * run the same routine, which restores the screen and differs only in the toast it shows.
 */
package systemui;

import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.pelsania.quizo.R;
import com.pelsania.quizo.activities.user.system.FinalResultActivity;

/**
 * The outcome of FinalResultActivity.saveScore: the saving view is hidden, the buttons come back
 * and a message tells whether the score was saved.
 */
public final class ScoreSaveListener implements OnSuccessListener<Void>, OnFailureListener {
    public final FinalResultActivity activity;

    public ScoreSaveListener(FinalResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void unused) {
        finishSaving(R.string.score_saved);
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        finishSaving(R.string.score_save_failed);
    }

    /**
     * Runs on both outcomes, so the screen never stays stuck in its saving state even when the
     * save fails.
     */
    private void finishSaving(int message) {
        // Hides the view with this id and re-enables the other; the home button also gets its
        // btn_home label back.
        activity.findViewById(2131296691).setVisibility(View.GONE);
        activity.findViewById(2131296541).setEnabled(true);
        activity.homeButton.setEnabled(true);
        activity.homeButton.setText(R.string.btn_home);
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
