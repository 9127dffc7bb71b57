/*
 * Handles the two buttons of the admin password-change screen, chosen by the mode given at
 * construction: mode 0 closes the screen, and any other mode runs the submit checks. The checks
 * read the three fields and stop at the first failure, showing a toast or an alert. When all
 * checks pass, the hash of the typed current password is compared with the logged-in admin's
 * stored password. On a match, the admin object takes the hash of the new password, and a
 * DatabaseActionRunnable in mode 0 writes it on a one-thread executor and reports back through a
 * main-looper Handler.
 */
package app.access.actions;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.pelsania.quizo.R;
import com.pelsania.quizo.activities.admin.access.AdminEditPassword;

import dialogs.AlertHelper;
import helpers.ActivityHelper;
import helpers.AppUtils;
import keyboard.KeyboardHelper;
import model.Admin;
import session.SessionManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AdminEditPasswordListener implements View.OnClickListener{

    public final AdminEditPassword activity;
    /**
     * Selects the branch in onClick: 0 is the back action, and every other value is the submit
     * action.
     */
    public final int mode;

    public AdminEditPasswordListener(AdminEditPassword activity,int mode) {
        this.mode = mode;
        this.activity =  activity;

    }
    @Override
    public void onClick(View view) {
        switch (mode){
            case 0 ->{
                ActivityHelper.clickFeedback(activity);
                activity.finish();
            }
            default -> {
                // Inputs are trimmed, so a field holding only spaces counts as empty, and leading
                // or trailing spaces never become part of a password.
                String currentPassword = activity.currentPasswordInput.getText().toString().trim();
                String newPassword = activity.newPasswordInput.getText().toString().trim();
                String confirmPassword = activity.confirmPasswordInput.getText().toString().trim();
                KeyboardHelper.hideKeyboard(activity,view);

                ActivityHelper.clickFeedback(activity);
                if(currentPassword.isEmpty()){
                    Toast.makeText(activity, activity.getString(R.string.please_enter_current_password),Toast.LENGTH_SHORT).show();
                }
                else if (newPassword.isEmpty()) {
                    Toast.makeText(activity, activity.getString(R.string.empty_new_password), Toast.LENGTH_SHORT).show();
                }
                else if(confirmPassword.isEmpty()){
                    Toast.makeText(activity, activity.getString(R.string.empty_confirm_password), Toast.LENGTH_SHORT).show();
                }
                else if(!confirmPassword.equals(newPassword)){
                    Toast.makeText(activity, activity.getString(R.string.confirm_pass_not_match), Toast.LENGTH_SHORT).show();
                }
                else if(currentPassword.equals(newPassword)){
                    Toast.makeText(activity, activity.getString(R.string.unequal_password), Toast.LENGTH_SHORT).show();
                } else if (!newPassword.matches("^(?=.*[A-Za-z])(?=.*\\d)(?=.*[@#$%^&+=!]).{8,16}$")) {
                    AlertHelper.showMessage(activity,activity.getString(R.string.error),activity.getString(R.string.password_criteria));
                } else {
                    SessionManager access = SessionManager.getInstance();
                    Admin adminInSystem = access.getLoggedInAdmin(activity);
                    // The stored password is a hash, so the typed current password is hashed the
                    // same way before the comparison.
                    if(adminInSystem.password.equals(AppUtils.hash(currentPassword))) {

                        // The new hash is written onto the session's admin object before the
                        // background write, and that same object is handed to the runnable.
                        adminInSystem.password = AppUtils.hash(newPassword);
                        // A fresh single-thread executor runs the database write off the main
                        // thread; calling shutdown right after execute still lets the queued task
                        // finish, and then the thread ends.
                        ExecutorService executor = Executors.newSingleThreadExecutor();

                        // This Handler on the main looper lets the background task post its
                        // ResultRunnable back to the UI thread.
                        Handler handler = new Handler(Looper.getMainLooper());
                        executor.execute(new DatabaseActionRunnable(activity, adminInSystem, handler, 0));
                        executor.shutdown();
                    }
                    else
                        Toast.makeText(activity,R.string.incorrect_current_password,Toast.LENGTH_SHORT).show();


                }
            }
        }
    }

}
