/*
 * Dispatches RegisterActivity clicks by mode: 0 closes the screen, and any other value validates
 * username, email and password and then starts registration. The username must be non-empty and at
 * most 20 characters. The email must be non-empty, at most 50 characters and accepted by
 * Patterns.EMAIL_ADDRESS. The password must be non-empty and match the same 8 to 16 character
 * pattern as the password editor. Registration runs on a one-thread executor through
 * RegistrationRunnable, which gets a main-looper Handler and mode 1.
 */
package app.ui.listeners;

import app.access.actions.RegistrationRunnable;
import dialogs.AlertHelper;
import keyboard.KeyboardHelper;
import helpers.ActivityHelper;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import com.pelsania.quizo.R;
import com.pelsania.quizo.activities.user.access.RegisterActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RegisterClickListener implements View.OnClickListener {
    public final int mode;
    public final RegisterActivity activity;

    public RegisterClickListener(RegisterActivity registerActivity, int mode) {
        this.mode = mode;
        this.activity = registerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RegisterActivity registerActivity = this.activity;
        switch (this.mode) {
            case 0:
                ActivityHelper.clickFeedback(registerActivity);
                registerActivity.finish();
                return;
            default:
                String username = registerActivity.usernameInput.getText().toString().trim();
                String email = registerActivity.emailInput.getText().toString().trim();
                String password = registerActivity.passwordInput.getText().toString().trim();
                KeyboardHelper.hideKeyboard(registerActivity, view);
                ActivityHelper.clickFeedback(registerActivity);
                if (username.isEmpty()) {
                    Toast.makeText(registerActivity, registerActivity.getString(R.string.please_enter_username_4), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The username length is checked before the email is checked for emptiness, so a
                // 25-character username with a blank email reports the username error.
                if (username.length() <= 20) {
                    if (email.isEmpty()) {
                        Toast.makeText(registerActivity, registerActivity.getString(R.string.please_enter_email_3), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // A 51-character address fails here even when well formed, and it shows the
                    // enter-a-valid-email message.
                    if (!TextUtils.isEmpty(email) && email.length() <= 50 && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        if (password.isEmpty()) {
                            Toast.makeText(registerActivity, registerActivity.getString(R.string.please_enter_password_4), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The password needs 8 to 16 characters with a letter, a digit and one of
                        // @#$%^&+=!; for example Passw0rd fails and Passw0rd! passes.
                        if (!password.matches("^(?=.*[A-Za-z])(?=.*\\d)(?=.*[@#$%^&+=!]).{8,16}$")) {
                            AlertHelper.showMessage(registerActivity, registerActivity.getString(R.string.invalid_password_error_2), registerActivity.getString(R.string.password_must_be_8_16_characters_long_and_include_letters_numbers_and_special_characters_2));
                            return;
                        }
                        // The register and back buttons are both disabled before the task is
                        // queued, so neither can be tapped again while registration runs.
                        registerActivity.registerButton.setEnabled(false);
                        registerActivity.registerButton.setText(R.string.logingIn_3);
                        registerActivity.backButton.setEnabled(false);
                        ExecutorService executor = Executors.newSingleThreadExecutor();
                        executor.execute(new RegistrationRunnable(registerActivity, password, username, email, new Handler(Looper.getMainLooper()), 1));
                        // shutdown() still lets the queued registration complete, and onClick does
                        // not wait for it.
                        executor.shutdown();
                        return;
                    }
                    Toast.makeText(registerActivity, registerActivity.getString(R.string.enter_a_valid_email_2), Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(registerActivity, registerActivity.getString(R.string.username_exceeds_20_characters_2), Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
