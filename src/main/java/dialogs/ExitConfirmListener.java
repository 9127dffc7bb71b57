/*
 * Leaves a quiz once the user confirms its exit warning: the dialog is closed and then the quiz
 * activity, held through QuizHost, is finished.
 */
package dialogs;

import android.content.DialogInterface;

import base.QuizHost;

/**
 * "Yes" of the exit warning of the Computer (1), Geography (2), Literature (3) and Math (4)
 * quizzes: the quiz is left.
 */
public final class ExitConfirmListener implements DialogInterface.OnClickListener {
    public final QuizHost activity;
    public final int mode;

    public ExitConfirmListener(QuizHost activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissing before finishing keeps the dialog from outliving the window of the activity
        // it belongs to.
        dialog.dismiss();
        activity.finish();
    }
}
