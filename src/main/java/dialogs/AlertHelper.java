/*
 * Shows a titled message dialog from any screen with one static call; the class keeps no state and
 * cannot be instantiated.
 */
package dialogs;

import android.app.AlertDialog;
import android.content.Context;

public final class AlertHelper {
    private AlertHelper() {
    }

    /**
     * A dialog with the title, the message and an OK button that closes it.
     */
    public static void showMessage(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
