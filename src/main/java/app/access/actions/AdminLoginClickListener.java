/*
 * Handles clicks on the admin login screen by mode: 0 closes the screen, 1 validates the username
 * and password and starts a credential lookup, and any other mode opens the admin registration
 * screen. Before a lookup starts, the form controls are disabled and the hint and links are
 * hidden. The lookup is a CredentialLookupRunnable in mode 0, run on a one-thread executor, which
 * reports through a Handler on the main looper.
 */
package app.access.actions;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.pelsania.quizo.R;
import com.pelsania.quizo.activities.admin.access.AdminLogin;
import com.pelsania.quizo.activities.admin.access.AdminRegister;

import dialogs.AlertHelper;
import helpers.ActivityHelper;
import keyboard.KeyboardHelper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AdminLoginClickListener implements View.OnClickListener{
    public final AdminLogin login;
    /**
     * Fixed per listener instance; the screen attaches one listener per button with a different
     * mode.
     */
    public final int mode;

    public AdminLoginClickListener(AdminLogin login, int mode) {
        this.login = login;
        this.mode = mode;
    }
    @Override
    public void onClick(View view) {
        switch (mode){
            case 0 ->{
                ActivityHelper.clickFeedback(login);
                login.finish();
            }
            case 1 ->{
                AdminLogin act = login;
                String username = act.usernameInput.getText().toString().trim();
                String password = act.passwordInput.getText().toString().trim();
                KeyboardHelper.hideKeyboard(act,view);
                ActivityHelper.clickFeedback(act);
                // Only the first failing check is reported, in this order: empty username, empty
                // password, username over 20 characters, password over 16 characters. For example,
                // a 17-character password gets the criteria alert rather than a toast.
                if(username.isEmpty()) {
                    Toast.makeText(act,act.getString(R.string.username_empty),Toast.LENGTH_SHORT).show();
                } else if (password.isEmpty()) {
                    Toast.makeText(act,act.getString(R.string.empty_password),Toast.LENGTH_SHORT).show();
                } else if (username.length()>20) {
                    Toast.makeText(act,act.getString(R.string.username_length_exceeds),Toast.LENGTH_SHORT).show();
                }
                else if(password.length()>16){
                    AlertHelper.showMessage(act,act.getString(R.string.error),act.getString(R.string.password_criteria));
                }
                else {
                    // Disabling the link and the button before the lookup means a second tap
                    // cannot start another lookup while this one runs.
                    act.registerLink.setEnabled(false);
                    act.loginButton.setEnabled(false);
                    act.loginButton.setText(R.string.loading);
                    act.loginLinks.setVisibility(View.INVISIBLE);
                    act.loginHint.setVisibility(View.INVISIBLE);
                    // The executor is shut down right after the task is queued; the queued lookup
                    // still runs to completion on its thread.
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    Handler handler = new Handler(Looper.getMainLooper());
                    executor.execute(new CredentialLookupRunnable(act,password,username,handler,0));
                    executor.shutdown();
                }

            }
            // Every mode other than 0 and 1 opens the registration screen on top of the login
            // screen, without finishing it.
            default -> {
                ActivityHelper.clickFeedback(login);
                Intent intent = new Intent(login, AdminRegister.class);
                login.startActivity(intent);
            }
        }
    }
}
