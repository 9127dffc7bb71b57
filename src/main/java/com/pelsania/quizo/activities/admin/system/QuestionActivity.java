/*
 * Form for adding a question: question text, four option fields each paired with a switch marking
 * it correct, and a topic from the question_topics string array. onCreate links the views and
 * fills the spinner. It attaches SpinnerSelectionListener code 1 and QuestionActivityClickListener
 * codes 0 for save and 1 for back. It then runs ArgumentTask code 5 for the initial topic on a
 * one-off background thread.
 */
package com.pelsania.quizo.activities.admin.system;

import jobs.ArgumentTask;

import handlers.SpinnerSelectionListener;
import handlers.QuestionActivityClickListener;

import database.QuizDatabase;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelsania.quizo.R;
import com.pelsania.quizo.dao.QuestionDao;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class QuestionActivity extends AppCompatActivity {
    /**
     * Options and switches pair by letter. The switches are independent, so more than one can be
     * on at once.
     */
    public EditText questionInput;
    public EditText optionAInput;
    public EditText optionBInput;
    public EditText optionCInput;
    public EditText optionDInput;
    public Switch optionACorrectSwitch;
    public Switch optionBCorrectSwitch;
    public Switch optionCCorrectSwitch;
    public Switch optionDCorrectSwitch;
    public Spinner topicSpinner;
    public Button saveButton;
    public TextView statusText;
    public ImageView backButton;
    public QuestionDao questionDao;
    public String selectedTopic;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        setContentView(R.layout.g_activityadpsaqsns);

        // Initialize database
        questionDao = QuizDatabase.getInstance(this).questionDao();

        // Linking Layout
        questionInput = findViewById(R.id.QuestionInput);
        optionAInput = findViewById(R.id.OptionAInput);
        optionBInput = findViewById(R.id.OptionBInput);
        optionCInput = findViewById(R.id.OptionCInput);
        optionDInput = findViewById(R.id.OptionDInput);
        optionACorrectSwitch = findViewById(R.id.OptionACorrectSwitch);
        optionBCorrectSwitch = findViewById(R.id.OptionBCorrectSwitch);
        optionCCorrectSwitch = findViewById(R.id.OptionCCorrectSwitch);
        optionDCorrectSwitch = findViewById(R.id.OptionDCorrectSwitch);
        topicSpinner = findViewById(R.id.TopicSpinner);
        saveButton = findViewById(R.id.SaveButton);
        statusText = findViewById(R.id.StatusText);
        backButton = findViewById(R.id.BackButton);

        // Setup topic spinner
        String[] topics = getResources().getStringArray(R.array.question_topics);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.g_boxquestionstspn, android.R.id.text1, topics);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        topicSpinner.setAdapter(adapter);
        topicSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(1, this));

        // Set click listener for save button
        saveButton.setOnClickListener(new QuestionActivityClickListener(this, 0));

        // Set click listener for back button
        backButton.setOnClickListener(new QuestionActivityClickListener(this, 1));

        // Initialize selected topic
        selectedTopic = topicSpinner.getSelectedItem().toString();
        // A new single-thread executor runs only this task. shutdown() lets the task finish and
        // the thread end, and no reference to the executor is kept.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new ArgumentTask(5, this, selectedTopic));
        executor.shutdown();
    }

    /**
     * Must run on the main thread because it sets view state. It blanks all five text fields and
     * turns every switch off, leaving the spinner selection and statusText as they were.
     */
    public final void clearForm() {
        questionInput.setText("");
        optionAInput.setText("");
        optionBInput.setText("");
        optionCInput.setText("");
        optionDInput.setText("");
        optionACorrectSwitch.setChecked(false);
        optionBCorrectSwitch.setChecked(false);
        optionCCorrectSwitch.setChecked(false);
        optionDCorrectSwitch.setChecked(false);
    }

    public static final int INITIAL_STATE = 0;
}
