/*
 * Lists the signed-in user's past quiz attempts. onCreate prepares the RecyclerView and the three
 * status texts. It then hands the user's email, this activity and a main-thread Handler to
 * DatabaseActionRunnable on a single background thread. The view fields are public so that the
 * runnable, holding the activity, can reach them.
 */
package com.pelsania.quizo.activities.user.system;

import androidx.core.content.ContextCompat;

import session.SessionManager;

import navigation.NavigationClickListener;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.access.actions.DatabaseActionRunnable;

import base.QuizHost;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HistoryActivity extends QuizHost {

    public RecyclerView historyList;
    public List historyItems;
    public TextView countText, statusText, summaryText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Disable orientation changes
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        setContentView(2131492902);

        // Getting background color of windows
        int backgroundColor=ContextCompat.getColor(this, 2131099681);
        // Setting navigation bar color
        getWindow().setNavigationBarColor(backgroundColor);

        // Identifying Layout Elements
        historyList = findViewById(2131296713);
        // The layout manager is attached before any data exists, so the list can lay out items as
        // soon as an adapter is set.
        historyList.setLayoutManager(new LinearLayoutManager(this));
        summaryText=findViewById(2131296898);
        countText=findViewById(2131296863);
        statusText=findViewById(2131296883);

        // Setting Event Listeners
        findViewById(2131296542).setOnClickListener(new NavigationClickListener(1,this));

        // Get current user
        SessionManager.getInstance();
        // The email is the key passed to the lookup. getCurrentUser is dereferenced directly, so
        // this screen expects a signed-in session.
        String userId = SessionManager.getCurrentUser(this).email;

        // Fetch history list on a background thread
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());  // Handler for UI updates
        // The result screen calls the same runnable with an Attempt and code 2; here the email and
        // code 3 are passed instead.
        executor.execute(new DatabaseActionRunnable(this,userId,handler, 3));
        // Calling shutdown after the single execute lets the fetch finish and then releases the
        // thread.
        executor.shutdown();

    }

}
