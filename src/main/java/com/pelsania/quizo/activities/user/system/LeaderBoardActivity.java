/*
 * Shows a leaderboard read from every document in the Firestore users collection. onCreate
 * attaches an empty adapter, creates a NetworkReceiver with a ConnectionCallback, and starts the
 * first load. onResume and onPause register and unregister that receiver around each period the
 * screen is visible. loadLeaderboard only switches the screen to its loading state and sends the
 * query; LeaderboardLoadListener receives the result along with this activity and the current
 * user's email.
 */
package com.pelsania.quizo.activities.user.system;

import androidx.core.content.ContextCompat;

import events.ConnectionCallback;

import session.SessionManager;

import navigation.NavigationClickListener;

import systemui.LeaderboardLoadListener;

import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.LeaderboardAdapter;

import com.google.firebase.firestore.FirebaseFirestore;

import base.QuizHost;

import network.NetworkReceiver;
import network.NetworkReceiverAction;

import java.util.ArrayList;

public class LeaderBoardActivity extends QuizHost {

    public TextView emptyText;
    public RecyclerView leaderboardList;
    public ProgressBar loadingBar;

    public NetworkReceiver networkReceiver;
    public LeaderboardAdapter adapter;
    /**
     * A raw list kept apart from the adapter's own items list, which onCreate creates separately.
     */
    public ArrayList entries;
    public FirebaseFirestore firestore;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Disable orientation changes
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        setContentView(2131492903);

        // Getting background color of windows
        int backgroundColor=ContextCompat.getColor(this, 2131099681);
        // Setting navigation bar color
        getWindow().setNavigationBarColor(backgroundColor);

        // Identifying Layout Elements
        emptyText=findViewById(2131296877);
        leaderboardList = findViewById(2131296714);
        loadingBar=findViewById(2131296692);
        leaderboardList.setLayoutManager(new LinearLayoutManager(this));
        entries=new ArrayList<>();
        adapter=new LeaderboardAdapter();
        // Starting with an empty items list lets the RecyclerView draw before any data arrives.
        adapter.items=new ArrayList<>();
        leaderboardList.setAdapter(adapter);
        firestore=FirebaseFirestore.getInstance();

        // Setting Event Listeners
        findViewById(2131296543).setOnClickListener(new NavigationClickListener(2,this));

        ConnectionCallback networkCallback=new ConnectionCallback(26,this);
        // Created here so it already exists when onResume, which always follows onCreate,
        // registers it.
        networkReceiver=new NetworkReceiver(this,networkCallback);

        // Load The Leader Board
        loadLeaderboard();
    }

    @Override
    public final void onPause() {
        super.onPause();
        unregisterReceiver(networkReceiver);
        if (networkReceiver != null) {
            // Runs NetworkReceiverAction with code 1 on the UI thread of the receiver's activity.
            networkReceiver.activity.runOnUiThread(new NetworkReceiverAction(networkReceiver,1));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Paired with onPause, so the receiver listens only while the screen is in the foreground.
        registerReceiver(networkReceiver, intentFilter);
    }

    // Handling Background Data Retrieval
    public final void loadLeaderboard() {
        // Hiding alternative message and icon
        findViewById(2131296882).setVisibility(View.GONE);
        // Both fallback views are hidden on every load, so a reload after an earlier empty or
        // failed result shows only the loading bar.
        findViewById(2131296377).setVisibility(View.GONE);

        loadingBar.setVisibility(View.VISIBLE);
        leaderboardList.setVisibility(View.GONE);

        SessionManager.getInstance();
        // The email is handed to the completion listener along with this activity.
        String currentUserId = SessionManager.getCurrentUser(this).email;

        // Query Firestore for all users
        firestore.collection("users")
                .get()
                .addOnCompleteListener(new LeaderboardLoadListener(0,this,currentUserId));


    }

}
