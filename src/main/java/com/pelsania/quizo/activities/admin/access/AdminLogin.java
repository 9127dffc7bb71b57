/*
 * Shows the admin login form and wires its back, login and forgot-password controls to
 * AdminLoginClickListener, each with its own code. On every start it asks SessionManager for a
 * logged-in admin. If one exists, it opens AdminActivity and closes itself, so the form is only
 * shown when there is no session. Widgets live in public fields set in onCreate.
 */
package com.pelsania.quizo.activities.admin.access;

import session.SessionManager;

import app.access.actions.AdminLoginClickListener;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.pelsania.quizo.R;
import com.pelsania.quizo.activities.admin.system.AdminActivity;

public class AdminLogin extends AppCompatActivity {

    public EditText usernameInput, passwordInput;
    public TextView forgotPasswordLink, registerLink, loginHint;
    public View loginLinks;
    public Button loginButton;
    public ImageView backButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        setContentView(R.layout.g_activityadlogscrn);
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.mainsupportcolor));

        // Linking Layout
        usernameInput = findViewById(R.id.UserName);
        passwordInput = findViewById(R.id.Password);
        forgotPasswordLink = findViewById(R.id.ForgotPasswordLink);
        loginButton = findViewById(R.id.LoginButton);
        registerLink = findViewById(R.id.RegisterLink);
        backButton = findViewById(R.id.BackButton);
        loginLinks = findViewById(R.id.LoginLinks);
        loginHint = findViewById(R.id.LoginHint);

        // Perform all listener operations
        backButton.setOnClickListener(new AdminLoginClickListener(this, 0));
        loginButton.setOnClickListener(new AdminLoginClickListener(this, 1));
        forgotPasswordLink.setOnClickListener(new AdminLoginClickListener(this, 2));
    }

    /**
     * onStart runs after onCreate and again each time the screen comes back to the foreground, so
     * the session check also runs when returning to this screen.
     */
    @Override
    public final void onStart() {
        super.onStart();
        // Skip the login screen when an admin session already exists
        if (SessionManager.getInstance().getLoggedInAdmin(this) != null) {
            Intent intent = new Intent(this, AdminActivity.class);
            startActivity(intent);
            // finish() removes the login screen from the back stack, so pressing back in
            // AdminActivity does not return to this form.
            finish();
        }
    }

    public static final int INITIAL_STATE = 0;
}
