/*
 * Walks the app from SplashActivity through every screen each one starts on its own, printing each
 * screen's name and asserting nothing. Only the splash gets two seconds of looper time; later
 * screens are just created, so the walk stops at the first screen that starts nothing during
 * setup.
 */
package com.pelsania.quizo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.pelsania.quizo.activities.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Not a test: starts the app at its launcher under Robolectric and prints each screen it reaches
 * on its own. Run with: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("Started: " + screen.getClass().getSimpleName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next;
        while ((next = shadowOf(screen).getNextStartedActivity()) != null) {
            // Class.forName resolves the started component, and asSubclass throws
            // ClassCastException if it is not an Activity.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().get();
            System.out.println("Reached: " + screen.getClass().getSimpleName());
        }
    }
}
