/*
 * Dispatches LoginActivity clicks by mode: 0 attempts a login, 1 opens RegisterActivity, and any
 * other value opens AdminLogin. A login starts only when both trimmed fields are non-empty, the
 * username is at most 20 characters and the password at most 16. The lookup then runs on a
 * one-thread executor through CredentialLookupRunnable, which gets a main-looper Handler and mode
 * 1.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import app.access.actions.CredentialLookupRunnable;
import keyboard.KeyboardHelper;
import helpers.ActivityHelper;

import com.pelsania.quizo.R;
import com.pelsania.quizo.activities.admin.access.AdminLogin;
import com.pelsania.quizo.activities.user.access.LoginActivity;
import com.pelsania.quizo.activities.user.access.RegisterActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LoginClickListener implements View.OnClickListener {
    public final int mode;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity loginActivity, int mode) {
        this.mode = mode;
        this.activity = loginActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LoginActivity loginActivity = this.activity;
        switch (this.mode) {
            case 0:
                // Both values are trimmed, so the emptiness and length checks apply to the text
                // without its surrounding spaces, and a field holding only spaces counts as empty.
                String username = loginActivity.usernameInput.getText().toString().trim();
                String password = loginActivity.passwordInput.getText().toString().trim();
                KeyboardHelper.hideKeyboard(loginActivity, view);
                ActivityHelper.clickFeedback(loginActivity);
                // The nested checks test for an empty username, an empty password, the username
                // length and then the password length. Each failure message follows its own if
                // block, so the messages appear below in reverse order. A 21-character username
                // with any password gives the exceeds-20 message.
                if (!username.isEmpty()) {
                    if (!password.isEmpty()) {
                        if (username.length() <= 20) {
                            if (password.length() <= 16) {
                                // Disabling the button keeps a second tap from starting another
                                // lookup while this one runs. The links are hidden meanwhile.
                                loginActivity.loginButton.setEnabled(false);
                                loginActivity.loginButton.setText(R.string.logingIn_3);
                                loginActivity.registerLink.setVisibility(View.GONE);
                                loginActivity.forgotPasswordLink.setVisibility(View.GONE);
                                loginActivity.infoText.setVisibility(View.GONE);
                                loginActivity.extraText.setVisibility(View.GONE);
                                ExecutorService executor = Executors.newSingleThreadExecutor();
                                executor.execute(new CredentialLookupRunnable(loginActivity, password, username, new Handler(Looper.getMainLooper()), 1));
                                // shutdown() lets the queued lookup run to completion and then
                                // frees its thread; onClick returns at once.
                                executor.shutdown();
                                return;
                            }
                            Toast.makeText(loginActivity, loginActivity.getString(R.string.password_exceeds_16_characters_2), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Toast.makeText(loginActivity, loginActivity.getString(R.string.username_exceeds_20_characters_2), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toast.makeText(loginActivity, loginActivity.getString(R.string.please_enter_password_4), Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(loginActivity, loginActivity.getString(R.string.please_enter_username_4), Toast.LENGTH_SHORT).show();
                return;
            case 1:
                ActivityHelper.clickFeedback(loginActivity);
                // Both links only start a new screen, and LoginActivity itself is not finished.
                loginActivity.startActivity(new Intent(loginActivity, RegisterActivity.class));
                return;
            default:
                ActivityHelper.clickFeedback(loginActivity);
                loginActivity.startActivity(new Intent(loginActivity, AdminLogin.class));
                return;
        }
    }
}
