/*
 * Looks up login credentials on a background thread: mode 0 checks admins and mode 1 checks users.
 * Each mode loads every stored record and scans for one whose username equals the typed name and
 * whose password equals the hash of the typed secret. The match, or null when none is found, is
 * wrapped in a ResultRunnable (code 2 for admins, 8 for users) and posted through the Handler. Any
 * other mode passes the four fields, cast, to FirestoreClient.k, which is why the fields are typed
 * Object and cast back per mode.
 */
package app.access.actions;

import android.os.Handler;

import callbacks.ResultRunnable;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.core.Query;
import com.pelsania.quizo.activities.admin.access.AdminLogin;
import com.pelsania.quizo.activities.user.access.LoginActivity;
import com.pelsania.quizo.databases.AdminDatabase;
import com.pelsania.quizo.databases.UserDatabase;

import helpers.ActivityHelper;
import helpers.AppUtils;
import model.Admin;
import model.User;

import java.util.List;

public final class CredentialLookupRunnable implements Runnable{
    public final Object host;
    public final Object secret;
    public final Object username;
    public final Object handler;
    public final int mode;
    public CredentialLookupRunnable(Object host, Object secret, Object username, Object handler, int mode) {
        this.host = host;
        this.secret = secret;
        this.username = username;
        this.handler = handler;
        this.mode = mode;
    }
    @Override
    public void run() {
        switch (mode){
            case 0 ->{
                AdminLogin act = (AdminLogin) host;
                AdminDatabase database = AppUtils.getAdminDatabase(act.getApplicationContext());
                List<Admin> adminList =database.adminDao().observeAllAdmins();
                Admin originalAdmin = null;
                // The typed secret is hashed once before the scan, so each record needs only a
                // string comparison.
                String hashPwd = AppUtils.hash((String)secret);
                //-------------------------------Linear Search Implementation----------------------------------------------------
                for (Admin a:
                        adminList) {
                    // String.equals makes the username match exact and case-sensitive; the first
                    // record that matches wins, and break ends the scan there.
                    if(((String)username).equals(a.username) && hashPwd.equals(a.password))
                    {
                        originalAdmin = a;
                        break;
                    }
                }
                // originalAdmin is still null when no record matched, so a failed login reaches
                // the result runnable as null.
                ResultRunnable result = new ResultRunnable(2,act,originalAdmin);
                ((Handler)handler).post(result);

            }
            case 1 ->{
                LoginActivity act = (LoginActivity) host;
                UserDatabase database = ActivityHelper.getUserDatabase(act.getApplicationContext());
                List<User> list = database.userDao().observeAllUser();
                User originalUser = null;
                // Same hashing as the admin branch, so a user's password is checked against the
                // hash written at registration.
                String hashPwd = AppUtils.hash((String) secret);
                for (User a:
                        list) {
                    if(((String)username).equals(a.username) && hashPwd.equals(a.password))
                    {
                        originalUser = a;
                        break;
                    }
                }
                // The user branch uses result code 8 and, like the admin branch, passes null when
                // nothing matched.
                ResultRunnable result = new ResultRunnable(8, act, originalUser);
                ((Handler)handler).post(result);
            }
            // Here host, secret, username and handler carry a client, a query, a list and a task
            // source.
            default -> FirestoreClient.k((FirestoreClient) host, (Query)secret, (List)username, (TaskCompletionSource)handler);
        }
    }
}
