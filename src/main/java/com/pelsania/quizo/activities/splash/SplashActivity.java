/*
 * Shows the splash layout with the navigation bar hidden, then runs TaskRunnable code 2 on the
 * main thread after a two-second delay.
 */
package com.pelsania.quizo.activities.splash;

import app.tasks.TaskRunnable;

import compat.InsetsHelper;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import androidx.appcompat.app.AppCompatActivity;

import com.pelsania.quizo.R;

public class SplashActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        setContentView(R.layout.g_activityspscrnsh);

        // API 30 and up use WindowInsetsController, and getInsetsController can return null, hence
        // the check. Older releases use the deprecated visibility flag, which the system clears on
        // the next touch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController controller = getWindow().getInsetsController();
            if (controller != null) {
                controller.hide(WindowInsets.Type.navigationBars());
                InsetsHelper.applyBehavior(controller);
            }
        } else {
            // For devices below Android 11
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }

        // The delay is 2000 ms. The Handler is bound to the main looper, so the task runs on the
        // UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(2, this), 2000);
    }

    public static final int INITIAL_STATE = 0;
}
