/*
 * Lists stored questions by topic for an admin. onCreate binds a RecyclerView to the questions
 * list and a spinner to the topics list, then queues a topic-loading task on a single background
 * thread. Choosing a topic goes through SpinnerSelectionListener and loadQuestionsForTopic, which
 * queues a second task for that topic. mainHandler is bound to the main looper, where view updates
 * must happen.
 */
package com.pelsania.quizo.activities.admin.system;

import app.tasks.TaskRunnable;

import jobs.ArgumentTask;

import handlers.ManageQuestionClickListener;
import handlers.SpinnerSelectionListener;
import handlers.QuestionAdapter;

import database.QuizDatabase;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsania.quizo.R;
import com.pelsania.quizo.dao.QuestionDao;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ManageQuestion extends AppCompatActivity {
    public Spinner topicSpinner;
    public QuestionAdapter questionAdapter;
    /**
     * Raw list handed to QuestionAdapter. In this class it only changes through clear(), followed
     * by notifyDataSetChanged so the list redraws.
     */
    public final ArrayList questions = new ArrayList<>();
    public final ArrayList<String> topics = new ArrayList<>();
    public ArrayAdapter<String> topicAdapter;
    public QuestionDao questionDao;
    public final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Starts empty rather than null, so string calls on it do not throw before the first
     * selection.
     */
    public String selectedTopic = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        setContentView(R.layout.g_activityadsysmngqsns);
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.mainsupportcolor));

        ImageView backButton = findViewById(R.id.BackButton);
        topicSpinner = findViewById(R.id.TopicSpinner);
        RecyclerView questionList = findViewById(R.id.QuestionList);

        // Initialize database
        questionDao = QuizDatabase.getInstance(getApplicationContext()).questionDao();

        // Setup RecyclerView
        questionList.setLayoutManager(new LinearLayoutManager(this));
        questionAdapter = new QuestionAdapter(this, questions);
        questionList.setAdapter(questionAdapter);

        // Setup topic spinner
        topicAdapter = new ArrayAdapter<>(this, R.layout.g_boxquestionstspn, android.R.id.text1, topics);
        topicAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        topicSpinner.setAdapter(topicAdapter);

        // Load available topics
        backgroundExecutor.execute(new TaskRunnable(1, this));

        // Set listeners
        topicSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(0, this));
        backButton.setOnClickListener(new ManageQuestionClickListener(0, this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Tasks already queued still run; the thread ends after them.
        backgroundExecutor.shutdown();
    }

    public static final int INITIAL_STATE = 0;

    /**
     * The topic must be non-null, and this must run on the main thread because it touches the
     * adapter directly. Example: the placeholder "No topics available" empties the list at once
     * with no database work, while a topic such as "Science" goes to ArgumentTask code 3 on the
     * background thread.
     */
    public final void loadQuestionsForTopic(String topic) {
        if (topic.equals("No topics available")) {
            questions.clear();
            questionAdapter.notifyDataSetChanged();
            return;
        }

        backgroundExecutor.execute(new ArgumentTask(3, this, topic));
    }
}
