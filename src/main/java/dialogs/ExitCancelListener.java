/*
 * Handles the negative button of a quiz's exit warning by dismissing the dialog only, so the quiz
 * activity keeps running whatever mode is passed.
 */
package dialogs;

import android.content.DialogInterface;

/**
 * "No" of a quiz's exit warning: the warning closes and the quiz goes on.
 */
public final class ExitCancelListener implements DialogInterface.OnClickListener {
    public final int mode;

    public ExitCancelListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
