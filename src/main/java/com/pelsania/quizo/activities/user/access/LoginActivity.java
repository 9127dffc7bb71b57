/*
 * Shows the sign-in screen and sends users who are already signed in past it. onCreate connects
 * the inputs and three clickable views to LoginClickListener instances that differ only by a code.
 * onStart then checks the stored session and, when a user is found, opens UserActivity instead.
 */
package com.pelsania.quizo.activities.user.access;

import androidx.core.content.ContextCompat;

import session.SessionManager;

import app.ui.listeners.LoginClickListener;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pelsania.quizo.activities.user.system.UserActivity;

import base.QuizHost;

public class LoginActivity extends QuizHost {

    public EditText usernameInput,passwordInput;
    public TextView registerLink,forgotPasswordLink,infoText,extraText;
    public Button loginButton;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Disable orientation changes
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        setContentView(2131492905);
        // Setting navigation bar color of the window
        int backgroundColor = ContextCompat.getColor(this, 2131099681);
        getWindow().setNavigationBarColor(backgroundColor);

        // Identifying Layout Elements
        usernameInput=findViewById(2131296853);
        passwordInput=findViewById(2131296849);
        registerLink=findViewById(2131296889);
        loginButton=findViewById(2131296367);
        forgotPasswordLink=findViewById(2131296888);
        infoText=findViewById(2131296894);
        extraText=findViewById(2131296897);

        // Adding Click Event Listeners
        loginButton.setOnClickListener(new LoginClickListener(this, 0));
        registerLink.setOnClickListener(new LoginClickListener(this, 1));
        forgotPasswordLink.setOnClickListener(new LoginClickListener(this, 2));

    }

    @Override
    public final void onStart() {
        super.onStart();
        // Retrieving The Account Data Using Session Manager Class
        SessionManager.getInstance();
        // Checking If The User Is Already Logged in
        if (SessionManager.getCurrentUser(this) !=null) {
            startActivity(new Intent(LoginActivity.this, UserActivity.class));
            // Finishing drops the login screen from the back stack, so pressing back in
            // UserActivity does not return here.
            finish();
        }
    }
}
