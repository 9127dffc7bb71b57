/*
 * Shows the about screen and sends both its content text and back arrow to AboutClickListener,
 * with codes 0 and 1 telling them apart.
 */
package com.pelsania.quizo.activities.info;

import about.AboutClickListener;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelsania.quizo.R;

public class AboutActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        setContentView(R.layout.g_activityaboutscrn);

        TextView contentText = findViewById(R.id.ContentText);
        ImageView backButton = findViewById(R.id.BackButton);

        // The text view is clickable too, not only the back button; what each tap does is decided
        // in the listener.
        contentText.setOnClickListener(new AboutClickListener(this, 0));
        backButton.setOnClickListener(new AboutClickListener(this, 1));
    }

    public static final int INITIAL_STATE = 0;
}
