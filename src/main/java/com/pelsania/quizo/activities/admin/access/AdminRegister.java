/*
 * Builds the admin registration form with username, email and two password fields. The back and
 * register buttons go to AdminRegisterClickListener with codes 0 and 1. Unlike the other access
 * screens it extends QuizHost, and all widgets are public fields filled in onCreate.
 */
package com.pelsania.quizo.activities.admin.access;

import app.access.actions.AdminRegisterClickListener;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import base.QuizHost;
import androidx.core.content.ContextCompat;

import com.pelsania.quizo.R;

public class AdminRegister extends QuizHost {
    public ImageView backButton;
    public EditText usernameInput, emailInput, passwordInput, confirmPasswordInput;
    public Button registerButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        setContentView(R.layout.g_activityadregscrn);
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.mainsupportcolor));

        // Linking Layout
        backButton = findViewById(R.id.BackButton);
        usernameInput = findViewById(R.id.UserName);
        emailInput = findViewById(R.id.Email);
        passwordInput = findViewById(R.id.Password);
        confirmPasswordInput = findViewById(R.id.ConfirmPassword);
        registerButton = findViewById(R.id.RegisterButton);

        // Perform all listener operations
        backButton.setOnClickListener(new AdminRegisterClickListener(this, 0));
        registerButton.setOnClickListener(new AdminRegisterClickListener(this, 1));
    }

    public static final int INITIAL_STATE = 0;
}
