/*
 * Finishes a registration on the main thread after RegistrationRunnable's insert; mode 0 serves
 * the admin screen and any other mode the user screen. On success it keeps the form locked, adds a
 * back-press callback, saves the new account in the SessionManager singleton, opens the matching
 * home screen and finishes the registration screen. On failure it shows a message and re-enables
 * the controls, so the form can be sent again.
 */
package app.access.actions;

import android.content.Intent;
import android.os.Parcelable;
import android.widget.Toast;

import base.QuizHost;

import com.pelsania.quizo.R;
import com.pelsania.quizo.activities.admin.access.AdminRegister;
import com.pelsania.quizo.activities.admin.system.AdminActivity;
import com.pelsania.quizo.activities.user.access.RegisterActivity;
import com.pelsania.quizo.activities.user.system.UserActivity;

import model.Admin;
import model.User;
import session.SessionManager;

public final class RegistrationResultRunnable implements Runnable {
    public final QuizHost host;
    public final boolean success;
    public final Parcelable entity;
    public final int mode;

    public RegistrationResultRunnable(QuizHost host, boolean success, Parcelable entity,int mode) {
        this.host = host;
        this.success = success;
        this.entity = entity;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode){
            case 0->{
                AdminRegister act = (AdminRegister) host;
                if (success) {

                    // The controls stay disabled with the loading text while the switch to the
                    // next screen is under way.
                    act.backButton.setEnabled(false);
                    act.registerButton.setEnabled(false);
                    act.registerButton.setText(R.string.loading);
                    // A BackPressCallback with arguments 2 and true is added to the screen's back
                    // dispatcher, with the activity as its lifecycle owner.
                    act.getBackDispatcher().addCallback(act,new BackPressCallback(2,true));
                    SessionManager access = SessionManager.getInstance();
                    Admin admin = (Admin)entity;
                    // The admin is saved to the session before AdminActivity is started.
                    access.saveAdmin(act,admin);
                    Intent i = new Intent(act, AdminActivity.class);
                    // NEW_TASK and CLEAR_TOP are set on the intent, and finish() below removes the
                    // registration screen, so back does not return to it.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    Toast.makeText(act, R.string.registered_successful, Toast.LENGTH_SHORT).show();
                    act.startActivity(i);
                    act.finish();
                } else {
                    // success is false only when the insert threw a constraint exception, which is
                    // reported here as an already registered account.
                    Toast.makeText(act, R.string.already_registered, Toast.LENGTH_SHORT).show();
                    act.backButton.setEnabled(true);
                    act.registerButton.setEnabled(true);
                    act.registerButton.setText(R.string.btn_register);
                }
            }
            default -> {
                RegisterActivity act = (RegisterActivity) host;
                if (success) {
                    act.registerButton.setEnabled(false);
                    act.registerButton.setText(R.string.loading);
                    act.backButton.setEnabled(false);
                    // The user branch mirrors the admin one, with callback code 6, UserActivity as
                    // the next screen and saveUser for the session.
                    act.getBackDispatcher().addCallback(act,new BackPressCallback(6,true));
                    SessionManager access = SessionManager.getInstance();
                    User user = (User)entity;
                    access.saveUser(act,user);
                    Intent i = new Intent(act, UserActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    Toast.makeText(act, "User Created!", Toast.LENGTH_SHORT).show();
                    act.startActivity(i);
                    act.finish();
                } else {
                    act.registerButton.setEnabled(true);
                    // On failure the register button is enabled again but shows the explanatory
                    // string in place of its label, and a toast repeats the message.
                    act.registerButton.setText(R.string.either_this_email_is_not_valid_or_this_email_is_already_used_by_someone_else);
                    act.backButton.setEnabled(true);
                    Toast.makeText(act, "This email is already used by someone else", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
