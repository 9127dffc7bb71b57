/*
 * Handles the two buttons of EditPasswordActivity, chosen by mode: 0 closes the screen, and any
 * other value validates the three password fields and, if every check passes, stores a new hash.
 * The checks run in a fixed order, and the first failure shows one message and stops. The save
 * runs on a one-thread executor through DatabaseActionRunnable, which gets a main-looper Handler
 * and mode 1.
 */
package app.ui.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import app.access.actions.DatabaseActionRunnable;
import dialogs.AlertHelper;
import keyboard.KeyboardHelper;
import model.User;
import session.SessionManager;
import helpers.ActivityHelper;
import helpers.AppUtils;

import com.pelsania.quizo.R;
import com.pelsania.quizo.activities.user.access.EditPasswordActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class EditPasswordClickListener implements View.OnClickListener {
    public final int mode;
    public final EditPasswordActivity activity;

    public EditPasswordClickListener(EditPasswordActivity editPasswordActivity, int mode) {
        this.mode = mode;
        this.activity = editPasswordActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditPasswordActivity editPasswordActivity = this.activity;
        switch (this.mode) {
            case 0:
                ActivityHelper.clickFeedback(editPasswordActivity);
                editPasswordActivity.finish();
                return;
            default:
                // Inputs are trimmed, as login and registration trim theirs.
                String oldPassword = editPasswordActivity.oldPasswordInput.getText().toString().trim();
                String newPassword = editPasswordActivity.newPasswordInput.getText().toString().trim();
                String confirmPassword = editPasswordActivity.confirmPasswordInput.getText().toString().trim();
                KeyboardHelper.hideKeyboard(editPasswordActivity, view);
                ActivityHelper.clickFeedback(editPasswordActivity);
                // The checks run in this order: empty old, new and confirm fields, then a
                // mismatch, then new equal to old, then the pattern, and last the stored hash; a
                // wrong old password is therefore reported only once the new one is acceptable.
                if (oldPassword.isEmpty()) {
                    Toast.makeText(editPasswordActivity, editPasswordActivity.getString(R.string.please_enter_old_password_4), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (newPassword.isEmpty()) {
                    Toast.makeText(editPasswordActivity, editPasswordActivity.getString(R.string.please_enter_new_password_4), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (confirmPassword.isEmpty()) {
                    Toast.makeText(editPasswordActivity, editPasswordActivity.getString(R.string.please_confirm_new_password_3), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!confirmPassword.equals(newPassword)) {
                    Toast.makeText(editPasswordActivity, editPasswordActivity.getString(R.string.passwords_do_not_match_2), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (oldPassword.equals(newPassword)) {
                    Toast.makeText(editPasswordActivity, editPasswordActivity.getString(R.string.new_password_cannot_be_same_as_old_password_2), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The pattern needs 8 to 16 characters of any kind, with at least one letter, one
                // digit and one of @#$%^&+=!. For example abc12345 fails because it has no symbol,
                // while abc1234! passes. The length counts the trimmed text.
                if (!newPassword.matches("^(?=.*[A-Za-z])(?=.*\\d)(?=.*[@#$%^&+=!]).{8,16}$")) {
                    AlertHelper.showMessage(editPasswordActivity, editPasswordActivity.getString(R.string.invalid_password_error_2), editPasswordActivity.getString(R.string.password_must_be_8_16_characters_long_and_include_letters_numbers_and_special_characters_2));
                    return;
                }
                User record = SessionManager.getCurrentUser(editPasswordActivity);
                // The stored password is compared with AppUtils.hash's output for the typed old
                // password, so both must come from the same hasher.
                String hash = AppUtils.hash(oldPassword);
                if (!record.password.equals(hash)) {
                    Toast.makeText(editPasswordActivity, R.string.incorrect_old_password_2, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The new hash is written into the User returned by getCurrentUser before the
                // runnable is queued, and that User is the record passed to it.
                record.password = AppUtils.hash(newPassword);
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new DatabaseActionRunnable(editPasswordActivity, record, new Handler(Looper.getMainLooper()), 1));
                // shutdown() accepts no further tasks but lets the queued save finish, after which
                // the executor's thread ends; onClick returns without waiting.
                executor.shutdown();
                return;
        }
    }
}
