/*
 * Stores and reads one user session and one admin session in a private preferences file, each as
 * three strings with user_ or admin_ keys. The singleton instance holds no state of its own, since
 * every read and write goes straight to SharedPreferences. A saved account is read back until it
 * is overwritten.
 */
package session;

import android.content.Context;
import android.content.SharedPreferences;

import model.Admin;
import model.User;

/**
 * The signed-in user and admin, kept in SharedPreferences so that a restart keeps them.
 */
public final class SessionManager {
    private static final String PREFS = "quizo_session";
    /**
     * Created eagerly, and saveUser, saveAdmin and getLoggedInAdmin are reached through it, while
     * getCurrentUser is static.
     */
    private static final SessionManager INSTANCE = new SessionManager();

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs(Context context) {
        // The application context gives every caller the same preferences file whatever screen it
        // is called from.
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static User getCurrentUser(Context context) {
        SharedPreferences prefs = prefs(context);
        // The stored email is what marks a session: without it the result is null, while a missing
        // username or password comes back as a null field.
        String email = prefs.getString("user_email", null);
        return email == null ? null
                : new User(prefs.getString("user_username", null), email, prefs.getString("user_password", null));
    }

    public Admin getLoggedInAdmin(Context context) {
        SharedPreferences prefs = prefs(context);
        String email = prefs.getString("admin_email", null);
        return email == null ? null
                : new Admin(prefs.getString("admin_username", null), email, prefs.getString("admin_password", null));
    }

    public void saveUser(Context context, User user) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after saving already sees the new account.
        prefs(context).edit()
                .putString("user_username", user.username)
                .putString("user_email", user.email)
                .putString("user_password", user.password)
                .apply();
    }

    public void saveAdmin(Context context, Admin admin) {
        prefs(context).edit()
                .putString("admin_username", admin.username)
                .putString("admin_email", admin.email)
                .putString("admin_password", admin.password)
                .apply();
    }
}
