/*
 * Builds the admin change-password screen. It inflates the layout and keeps the three password
 * fields and two buttons in public fields. Every click goes to AdminEditPasswordListener, which
 * receives this activity plus a code. The fields are set only in onCreate, so they are null before
 * it runs.
 */
package com.pelsania.quizo.activities.admin.access;

import app.access.actions.AdminEditPasswordListener;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.pelsania.quizo.R;

public class AdminEditPassword extends AppCompatActivity {

    public EditText currentPasswordInput, newPasswordInput, confirmPasswordInput;
    public Button saveButton;
    public ImageView backButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to its current rotation, so turning the device does not recreate the
        // activity while passwords are being typed.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        setContentView(R.layout.g_activityadprpchsc);
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.mainsupportcolor));

        // Linking Layout
        currentPasswordInput = findViewById(R.id.CurrPassword);
        newPasswordInput = findViewById(R.id.NewPassword);
        confirmPasswordInput = findViewById(R.id.RetypePassword);
        saveButton = findViewById(R.id.SaveChangesButton);
        backButton = findViewById(R.id.BackButton);

        // Perform all listener operations
        backButton.setOnClickListener(new AdminEditPasswordListener(this, 0));
        saveButton.setOnClickListener(new AdminEditPasswordListener(this, 1));
    }

    public static final int INITIAL_STATE = 0;
}
