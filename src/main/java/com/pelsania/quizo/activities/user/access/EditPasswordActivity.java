/*
 * Builds the change-password screen. It inflates the layout and keeps the three password fields
 * and the submit and back views in public fields, so code holding the activity, such as the click
 * listeners, can reach them. All the work on a click is left to EditPasswordClickListener.
 */
package com.pelsania.quizo.activities.user.access;

import androidx.core.content.ContextCompat;

import app.ui.listeners.EditPasswordClickListener;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import base.QuizHost;

public class EditPasswordActivity extends QuizHost {

    public EditText oldPasswordInput,newPasswordInput,confirmPasswordInput;
    public Button submitButton;
    public ImageView backButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Disable orientation changes
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        setContentView(2131492899);

        // Setting navigation bar color of the window
        int backgroundColor = ContextCompat.getColor(this, 2131099681);
        getWindow().setNavigationBarColor(backgroundColor);

        // Identifying Layout Elements
        oldPasswordInput=findViewById(2131296850);
        newPasswordInput=findViewById(2131296852);
        confirmPasswordInput=findViewById(2131296851);
        submitButton=findViewById(2131296364);

        // Adding Click Event Listeners
        backButton=findViewById(2131296540);
        // Both views use the same listener class. The second argument, 0 for back and 1 for
        // submit, is the only thing that tells the two clicks apart.
        backButton.setOnClickListener(new EditPasswordClickListener(this,0));
        submitButton.setOnClickListener(new EditPasswordClickListener(this,1));
    }

}
