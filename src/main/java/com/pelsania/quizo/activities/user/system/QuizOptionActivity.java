package com.pelsania.quizo.activities.user.system;

import androidx.core.content.ContextCompat;

import systemui.QuizOptionClickListener;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.cardview.widget.CardView;

import base.QuizHost;

/**
 * Menu of quiz subjects. Each card starts its subject's quiz through QuizOptionClickListener.
 */
public class QuizOptionActivity extends QuizHost {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Disable orientation changes
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        setContentView(2131492909);

        // Getting background color of windows
        int backgroundColor=ContextCompat.getColor(this, 2131099681);
        // Setting navigation bar color
        getWindow().setNavigationBarColor(backgroundColor);

        // Identifying Layout Elements
        CardView computerCard = findViewById(2131296424);
        CardView geographyCard = findViewById(2131296418);
        CardView literatureCard = findViewById(2131296421);
        CardView mathCard = findViewById(2131296416);

        // Adding Click Event Listeners
        findViewById(2131296544).setOnClickListener(new QuizOptionClickListener(this, 0));
        // Codes 1–4 identify the four subject cards and 0 the back view; these numbers must stay in
        // step with the listener.
        computerCard.setOnClickListener(new QuizOptionClickListener(this, 1));
        geographyCard.setOnClickListener(new QuizOptionClickListener(this, 2));
        literatureCard.setOnClickListener(new QuizOptionClickListener(this, 3));
        mathCard.setOnClickListener(new QuizOptionClickListener(this, 4));

    }

}
