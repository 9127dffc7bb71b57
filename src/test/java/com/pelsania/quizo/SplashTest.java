/*
 * Checks the splash screen's timed hand-off: nothing starts until two seconds of main-looper time
 * pass, then the login screen starts and the splash finishes. When a session is stored, the login
 * screen forwards straight to home.
 */
package com.pelsania.quizo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelsania.quizo.activities.splash.SplashActivity;
import com.pelsania.quizo.activities.user.access.LoginActivity;
import com.pelsania.quizo.activities.user.system.UserActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The splash shows for two seconds, then the login screen, or home with a session. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * Empties stores around each test, so a session left by one test cannot redirect another.
     */
    @Before
    @After
    public void emptyStores() throws Exception {
        TestSupport.resetStores();
    }

    @Test
    public void splashOpensLoginAfterTwoSeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(shadowOf(splash).getNextStartedActivity());

        // idleFor advances the main looper's clock by the splash delay, running the posted
        // hand-off without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        LoginActivity login = TestSupport.next(splash, LoginActivity.class);
        assertTrue(splash.isFinishing());
        // With no session the login screen stays put.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void splashGoesHomeWhenAUserSessionExists() {
        // Registering leaves a user session behind, which the login screen later finds.
        TestSupport.registerUser("ana", "ana@example.com", "secret1!x");

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // The splash still opens login first; login then starts home and finishes itself.
        LoginActivity login = TestSupport.next(splash, LoginActivity.class);
        UserActivity home = TestSupport.next(login, UserActivity.class);
        assertTrue(login.isFinishing());
        assertEquals("Hello, ana", ((android.widget.TextView) home.findViewById(R.id.txt_hello)).getText().toString());
    }
}
