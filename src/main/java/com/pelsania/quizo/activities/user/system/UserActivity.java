/*
 * Home screen for a signed-in user. onCreate sets the toolbar as the action bar, registers a
 * result launcher and installs a back-press callback. It also greets the user by name and attaches
 * UserActivityClickListener with codes 0 to 5 to the score text and five menu cards. The options
 * menu separately opens the about page, a web page or the leaderboard.
 */
package com.pelsania.quizo.activities.user.system;

import androidx.core.content.ContextCompat;

import results.ActivityResultHandler;

import session.SessionManager;

import app.access.actions.BackPressCallback;

import systemui.UserActivityClickListener;

import helpers.ActivityHelper;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.activity.result.contract.ActivityResultContracts;

import androidx.activity.result.ActivityResultLauncher;

import com.pelsania.quizo.activities.info.AboutActivity;
import com.pelsania.quizo.activities.web.WebActivity;

import base.QuizHost;

public class UserActivity extends QuizHost {

    /**
     * Public so listeners holding this activity can start screens through it; results go to
     * ActivityResultHandler with code 2.
     */
    public ActivityResultLauncher<Intent> resultLauncher;
    /**
     * Holds the SessionManager instance, while the user itself is read through the static
     * getCurrentUser.
     */
    public SessionManager userSession;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Disable orientation changes
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        setContentView(2131492906);

        // Setting Up Toolbar For Displaying Menu
        Toolbar toolbar = findViewById(2131296859);
        setSupportActionBar(toolbar);
        // Configuring the action bar
        if (getSupportActionBar() !=null) {
            // getSupportActionBar can return null, so the call is guarded; hiding the title leaves
            // the toolbar showing only its own content.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // Registering the activity result launcher
        resultLauncher=registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),new ActivityResultHandler(2, this));

        // Getting background color of windows
        int backgroundColor=ContextCompat.getColor(this,2131099681);

        // Setting navigation bar color
        getWindow().setNavigationBarColor(backgroundColor);

        // Initialize onBackPressedCallback
        getOnBackPressedDispatcher().addCallback(this,new BackPressCallback(7, true));

        // Identifying Layout Elements
        TextView helloText = findViewById(2131296896);
        TextView scoreText = findViewById(2131296441);
        CardView settingsMenu = findViewById(2131296426);
        CardView scoreMenu = findViewById(2131296425);
        CardView historyMenu = findViewById(2131296419);
        CardView quizMenu = findViewById(2131296417);
        CardView attemptMenu = findViewById(2131296422);

        // Retrieving User Login Data
        userSession=SessionManager.getInstance();
        // getCurrentUser is dereferenced without a null check, so this screen relies on a session
        // existing. LoginActivity checks for one before opening this screen.
        helloText.setText("Hello, "+SessionManager.getCurrentUser(this).username);

        // Adding Event Listeners
        scoreText.setOnClickListener(new UserActivityClickListener(this, 0));
        settingsMenu.setOnClickListener(new UserActivityClickListener(this, 1));
        scoreMenu.setOnClickListener(new UserActivityClickListener(this, 2));
        historyMenu.setOnClickListener(new UserActivityClickListener(this, 3));
        quizMenu.setOnClickListener(new UserActivityClickListener(this, 4));
        attemptMenu.setOnClickListener(new UserActivityClickListener(this, 5));

    }

    // Creating Menu for Default Functions
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131623937,menu);
        // Returning true makes the inflated menu appear.
        return true;
    }

    // Handling Menu For Default Functions
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Runs for every selection, including ids not handled below.
        ActivityHelper.configureWindow(this);

        int id=item.getItemId();
        if (id==2131296320) {
            // Calling About Page
            startActivity(new Intent(this, AboutActivity.class));
            return true;
        }

        if (id==2131296318) {
            // Calling Website Page
            Intent intent=new Intent(this, WebActivity.class);
            // These two extra keys carry the address and heading to WebActivity, so they must
            // match the keys it reads.
            intent.putExtra("accessURL","https://trivia-app.example");
            intent.putExtra("webHeading","Quizo Website");
            startActivity(intent);
            return true;
        }

        if (id==2131296321) {
            // Calling Score Board
            startActivity(new Intent(this, LeaderBoardActivity.class));
            return true;
        }

        // Ids not matched above fall through to the superclass implementation.
        return super.onOptionsItemSelected(item);

    }

}
