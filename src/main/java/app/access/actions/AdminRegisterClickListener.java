/*
 * Handles the admin registration screen's buttons: mode 0 closes the screen, and any other mode
 * validates the username, email and password. Validation stops at the first failure and shows a
 * toast or an alert. When every check passes, the back and register buttons are locked and a
 * RegistrationRunnable in mode 0 is queued on a one-thread executor. That runnable inserts the
 * admin and posts the outcome to the main thread through the Handler.
 */
package app.access.actions;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import com.pelsania.quizo.R;
import com.pelsania.quizo.activities.admin.access.AdminRegister;

import dialogs.AlertHelper;
import helpers.ActivityHelper;
import keyboard.KeyboardHelper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AdminRegisterClickListener implements View.OnClickListener{
    public final AdminRegister register;
    public final int mode;

    public AdminRegisterClickListener(AdminRegister register,int mode) {
        this.register = register;
        this.mode = mode;
    }
    @Override
    public void onClick(View view) {
        switch (mode){
            case 0->{
                Activity act = register;
                ActivityHelper.clickFeedback(act);
                act.finish();
            }
            default -> {
                AdminRegister act = register;
                String username,email,password;
                username = act.usernameInput.getText().toString().trim();
                email = act.emailInput.getText().toString().trim();
                password = act.passwordInput.getText().toString().trim();
                KeyboardHelper.hideKeyboard(act,view);
                ActivityHelper.clickFeedback(act);
                // The checks run in order: empty username, username over 20 characters, empty
                // email, invalid email, empty password, then the password rule.
                if(username.isEmpty()){
                    Toast.makeText(act,act.getString(R.string.username_empty),Toast.LENGTH_SHORT).show();
                }
                else if (username.length()>20) {
                    Toast.makeText(act,act.getString(R.string.username_length_exceeds),Toast.LENGTH_SHORT).show();
                } else if (email.isEmpty()) {
                    Toast.makeText(act,act.getString(R.string.email_address_empty),Toast.LENGTH_SHORT).show();
                }
                else if (TextUtils.isEmpty(email) || email.length()>50 || !Patterns.EMAIL_ADDRESS.matcher(email).matches())
                    Toast.makeText(act, act.getString(R.string.please_enter_a_valid_email_address),Toast.LENGTH_SHORT).show();
                else if (password.isEmpty())
                    Toast.makeText(act,act.getString(R.string.empty_password),Toast.LENGTH_SHORT).show();
                else if(!password.matches("^(?=.*[A-Za-z])(?=.*\\d)(?=.*[@#$%^&+=!]).{8,16}$"))
                    AlertHelper.showMessage(act,act.getString(R.string.error),act.getString(R.string.password_criteria));
                else {
                    // Both buttons stay disabled while the insert runs, so neither a duplicate
                    // submission nor leaving the screen can happen mid-request.
                    act.backButton.setEnabled(false);
                    act.registerButton.setEnabled(false);
                    act.registerButton.setText(R.string.loading);
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    Handler handler = new Handler(Looper.getMainLooper());
                    // The arguments follow the constructor's order of password, name, email, which
                    // differs from the order the fields were read in.
                    executor.execute(new RegistrationRunnable(act,password,username,email,handler,0));
                    executor.shutdown();
                }

            }
        }
    }

}
