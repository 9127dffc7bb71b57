/*
 * Helpers that let Robolectric tests drive the app through its real screens and clear its stored
 * state between tests. resetStores and signOut wipe the databases, the Firestore collections and
 * the session. registerUser chains click, type and next to go from login through registration to
 * home. waitUntil is the polling loop that next and the tests rely on to let background work and
 * posted main-thread work finish.
 */
package com.pelsania.quizo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.room.RoomDatabase;

import com.google.firebase.firestore.FirebaseFirestore;
import com.pelsania.quizo.activities.user.access.LoginActivity;
import com.pelsania.quizo.activities.user.access.RegisterActivity;
import com.pelsania.quizo.activities.user.system.UserActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import database.QuizDatabase;
import helpers.ActivityHelper;
import helpers.AppUtils;

/** Drives the app as a user does, and gives each test empty stores. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Closes the databases the app keeps open and empties the Firestore stand-in. */
    public static void resetStores() throws Exception {
        // Static RoomDatabase fields in these holders are not reset by JUnit between tests, so
        // each open one is closed and set to null; field.get(null) reads the static value.
        for (Class<?> holder : new Class<?>[]{AppUtils.class, ActivityHelper.class, QuizDatabase.class}) {
            for (Field field : holder.getDeclaredFields()) {
                if (RoomDatabase.class.isAssignableFrom(field.getType())) {
                    field.setAccessible(true);
                    RoomDatabase database = (RoomDatabase) field.get(null);
                    if (database != null) {
                        database.close();
                    }
                    field.set(null, null);
                }
            }
        }
        // The map in the instance's private collections field is cleared by reflection, dropping
        // every stored document.
        Field collections = FirebaseFirestore.class.getDeclaredField("collections");
        collections.setAccessible(true);
        ((Map<?, ?>) collections.get(FirebaseFirestore.getInstance())).clear();
    }

    /** Ends the user and admin sessions; the app itself has no way to sign out. */
    public static void signOut() {
        // commit writes at once, unlike apply, so the next screen built sees that the session is
        // gone.
        RuntimeEnvironment.getApplication().getSharedPreferences("quizo_session", Context.MODE_PRIVATE).edit().clear().commit();
    }

    /** Runs database work off the main thread, as Room requires, and waits for it. */
    public static void inBackground(Runnable work) throws InterruptedException {
        Thread thread = new Thread(work);
        thread.start();
        // join blocks until the work ends, so its results are visible once this returns.
        thread.join();
    }

    /** Lets background jobs finish and the main looper run what they post, until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        // Gives up after ten seconds of real time with a failed assertion.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // The looper is idled before each check, so a condition met by work already posted
            // passes on the first pass.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not reached");
            }
            try {
                // The short sleep lets background threads make progress between checks.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the activity to start the given screen, and starts that screen with the same intent. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent[] intent = new Intent[1];
        // A one-element array carries the intent out of the lambda; getNextStartedActivity removes
        // the intent it returns, so each call sees the next started screen.
        waitUntil(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        // Fails if the started screen is not of the expected class.
        assertEquals(screen.getName(), intent[0].getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent[0]).setup().get();
    }

    public static void type(Activity activity, int id, String text) {
        EditText input = activity.findViewById(id);
        input.setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // A wrong id fails here rather than as a NullPointerException.
        assertNotNull(view);
        view.performClick();
    }

    /** Registers a new user from the login screen's register link and returns the home screen reached. */
    public static UserActivity registerUser(String username, String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.link_register);
        RegisterActivity register = next(login, RegisterActivity.class);
        type(register, R.id.input_username, username);
        type(register, R.id.input_email, email);
        type(register, R.id.input_password, password);
        click(register, R.id.btn_register);
        // Reaching home means the user is registered and a session is stored.
        return next(register, UserActivity.class);
    }
}
