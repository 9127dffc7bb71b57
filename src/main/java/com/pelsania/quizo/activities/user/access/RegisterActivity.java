package com.pelsania.quizo.activities.user.access;

import androidx.core.content.ContextCompat;

import app.ui.listeners.RegisterClickListener;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import base.QuizHost;

/**
 * Sign-up screen with username, email and password inputs.
 */
public class RegisterActivity extends QuizHost {

    public EditText usernameInput, emailInput, passwordInput;
    public ImageView backButton;
    public Button registerButton;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Disable orientation changes
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        setContentView(2131492910);

        // Setting navigation bar color of the window
        int backgroundColor = ContextCompat.getColor(this, 2131099681);
        getWindow().setNavigationBarColor(backgroundColor);

        // Identifying Layout Element
        backButton = findViewById(2131296525);
        usernameInput = findViewById(2131296853);
        emailInput = findViewById(2131296848);
        // Ids resolve only within this activity's own layout, so reusing 2131296849 for the
        // password here does not clash with its use on the login screen.
        passwordInput = findViewById(2131296849);
        registerButton = findViewById(2131296372);

        // Adding Click Event Listeners
        backButton.setOnClickListener(new RegisterClickListener(this, 0));
        registerButton.setOnClickListener(new RegisterClickListener(this, 1));
    }
}
