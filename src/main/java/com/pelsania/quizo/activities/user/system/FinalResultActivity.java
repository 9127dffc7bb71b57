/*
 * Shows the result of a finished quiz and records it. The correct and attempted counts arrive as
 * Intent extras, and the score is derived from them. An Attempt built from these values goes to
 * DatabaseActionRunnable on a one-thread executor, along with a main-thread Handler. saveScore is
 * a separate step: it shows a progress view, locks both buttons and merges the user's name and
 * total points into their Firestore document, with ScoreSaveListener receiving the outcome.
 */
package com.pelsania.quizo.activities.user.system;

import androidx.core.content.ContextCompat;

import session.SessionManager;

import systemui.FinalResultClickListener;
import systemui.ScoreSaveListener;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.access.actions.DatabaseActionRunnable;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;

import base.QuizHost;

import model.Attempt;

import network.NetworkReceiver;

import quiz.ui.callbacks.QuizBackCallback;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FinalResultActivity extends QuizHost {

    public TextView correctText, wrongText, attemptedText, pointsText, homeButtonText;
    public Button homeButton;
    public NetworkReceiver networkReceiver;
    public final FirebaseFirestore firestore = FirebaseFirestore.getInstance();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        setContentView(2131492900);

        // Setting navigation bar color of the window
        int backgroundColor = ContextCompat.getColor(this, 2131099681);
        getWindow().setNavigationBarColor(backgroundColor);

        // Identifying Layout Elements
        correctText = findViewById(2131296814);
        wrongText = findViewById(2131296816);
        attemptedText = findViewById(2131296825);
        pointsText = findViewById(2131296826);
        homeButtonText = findViewById(2131296827);
        homeButton = findViewById(2131296366);

        // Retrieve data from Intent
        Intent intent = getIntent();
        // Missing extras default to 0, so an Intent without them gives 0 correct, 0 wrong and 0
        // points.
        int correct = intent.getIntExtra("com_quizo_correct", 0);
        int total = intent.getIntExtra("com_quizo_total_questions_attempted", 0);
        // getStringExtra returns null when the extra is absent, and that null is carried into the
        // Attempt as the topic.
        String quizTopic = intent.getStringExtra("com_quizo_subject");

        // Get current user
        SessionManager.getInstance();
        String userId = SessionManager.getCurrentUser(this).email;
        int wrongAnswers = total - correct;

        // Calculate score
        int points = (correct * 5) - (wrongAnswers * 2);

        // The back view gets code 0 and the home button code 1, the only difference between the
        // two listener instances.
        findViewById(2131296541).setOnClickListener(new FinalResultClickListener(this, 0));
        findViewById(2131296366).setOnClickListener(new FinalResultClickListener(this, 1));

        // Handle Device Back-press Action
        getOnBackPressedDispatcher().addCallback(new QuizBackCallback(this, 4));

        // Prepare result data
        Attempt quizResult = new Attempt(Calendar.getInstance().getTimeInMillis(),quizTopic,correct,wrongAnswers,points, userId);

        // Run the database action on a background thread
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // The Handler is bound to the main looper so the background runnable can post UI work back
        // to the main thread.
        Handler handler = new Handler(Looper.getMainLooper());  // Handler for UI updates
        executor.execute(new DatabaseActionRunnable(this,quizResult, handler, 2));
        // shutdown lets the one queued task run to the end and then stops the thread; the executor
        // accepts no further tasks.
        executor.shutdown();

    }

    // Registering Network Listener Again
    @Override
    public final void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, intentFilter);
    }


    // Performing Database Action if Required
    public final void saveScore(String userId, String name, long totalScore) {
        // Displaying a buffer dialog while saving
        findViewById(2131296691).setVisibility(View.VISIBLE);
        // Disabling buttons while saving
        findViewById(2131296541).setEnabled(false);
        // Both buttons stay disabled from here on, so the user cannot leave or save again while
        // the write is in progress.
        homeButton.setEnabled(false);

        // Changing Home Button text
        homeButton.setText(2131886354);

        // Creating the data to be saved
        Map<String, Object> userData = new HashMap<>();
        // Because of SetOptions.merge below, only these three fields are written and any other
        // fields already in the user document are kept. lastUpdated is stored as epoch
        // milliseconds.
        userData.put("name", name);
        userData.put("totalPoints", totalScore);
        userData.put("lastUpdated", Calendar.getInstance().getTimeInMillis());

        // Saving data to Firestore
        firestore.collection("users")
                .document(userId)
                .set(userData, SetOptions.merge())
                .addOnSuccessListener(new ScoreSaveListener(this))
                .addOnFailureListener(new ScoreSaveListener(this));
    }
}
