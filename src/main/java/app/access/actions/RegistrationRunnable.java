/*
 * Creates an account on a background thread: mode 0 builds an Admin and mode 1 a User from the
 * name, the email and the hash of the password. The new record is inserted through the matching
 * DAO. An SQLiteConstraintException from the insert counts as a failed registration. The outcome,
 * together with the built entity, goes into a RegistrationResultRunnable posted through the
 * Handler to the main thread. Any other mode forwards the five fields, cast, to FirestoreClient.t.
 */
package app.access.actions;

import android.content.Context;
import android.database.sqlite.SQLiteConstraintException;
import android.os.Handler;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.core.ComponentProvider;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.remote.GrpcMetadataProvider;
import com.pelsania.quizo.activities.admin.access.AdminRegister;
import com.pelsania.quizo.activities.user.access.RegisterActivity;
import com.pelsania.quizo.databases.AdminDatabase;
import com.pelsania.quizo.databases.UserDatabase;

import helpers.ActivityHelper;
import helpers.AppUtils;
import model.Admin;
import model.User;

public final class RegistrationRunnable implements Runnable{
    /**
     * The fields are typed Object so that the Firestore mode can reuse them for a task source, a
     * context, a component provider and a metadata provider.
     */
    public final Object host;
    public final Object password;
    public final Object name;
    public final Object email;
    public final Object handler;
    public final int mode;

    public RegistrationRunnable(Object host, Object password, Object name, Object email, Object handler,int mode) {
        this.host = host;
        this.password = password;
        this.name = name;
        this.email = email;
        this.handler = handler;
        this.mode = mode;
    }
    @Override
    public void run() {
        switch(mode){
            case 0->{
                // Starts true and is cleared only when the insert throws
                // SQLiteConstraintException; other exception types are not caught here.
                boolean registered = true;
                AdminRegister act = (AdminRegister) host;
                AdminDatabase database = AppUtils.getAdminDatabase(act.getApplicationContext());
                // Only the hash goes into the new record, using the same AppUtils.hash that login
                // applies before comparing.
                String hashPassword = AppUtils.hash((String)password);
                Admin admin = new Admin(
                        (String)name,
                        (String)email,
                        hashPassword
                );
                try {
                    database.adminDao().insertAdmin(admin);
                }catch (SQLiteConstraintException err){
                    registered = false;
                }
                // The admin is posted on failure too, so the result step always receives the
                // entity that was attempted.
                RegistrationResultRunnable result = new RegistrationResultRunnable(act,registered,admin,0);
                ((Handler)handler).post(result);
            }
            case 1->{
                // Starts false and becomes true only after insertUser returns, which gives the
                // same outcomes as the admin branch from the opposite starting value.
                boolean registered = false;
                RegisterActivity act = (RegisterActivity) host;
                UserDatabase database = ActivityHelper.getUserDatabase(act.getApplicationContext());
                String hashPwd = AppUtils.hash((String)password);
                User user = new User(
                        (String)name,
                        (String)email,
                        hashPwd
                );
                try {
                    database.userDao().insertUser(user);
                    registered = true;
                }catch(SQLiteConstraintException err) {
                    registered = false;
                }

                // Mode 1 routes the result to the user-registration branch of
                // RegistrationResultRunnable.
                RegistrationResultRunnable result = new RegistrationResultRunnable(act,registered,user,1);
                ((Handler)handler).post(result);
            }
            // Here password, name, email and handler carry a task source, a context, a component
            // provider and a metadata provider.
            default->FirestoreClient.t((FirestoreClient) host,(TaskCompletionSource)password,(Context)name,(ComponentProvider)email,(GrpcMetadataProvider)handler);
        }
    }
}
