/*
 * Runs a four-option quiz screen that accepts only the math subject, showing a fixed toast and
 * finishing for any other value. For math, onCreate binds the views, clears the option selection,
 * starts a TaskRunnable on a background thread and wires submit and close. showOptions shows the
 * options of the question at questionIndex in shuffled order, and showExitWarning asks before
 * quitting.
 */
package com.pelsania.quizo.activities.subjects;

import app.tasks.TaskRunnable;

import androidx.core.content.ContextCompat;

import quiz.ui.callbacks.QuizBackCallback;
import quiz.ui.callbacks.MathQuizClickListener;

import dialogs.ExitConfirmListener;
import dialogs.ExitCancelListener;

import database.QuizDatabase;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.pelsania.quizo.R;
import com.pelsania.quizo.dao.QuestionDao;

import base.QuizHost;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MathQuizActivity extends QuizHost {

    public static final int DEFAULT_VALUE;

    public String subject;
    public QuestionDao questionDao;
    /**
     * Ordered list of question strings; questionIndex picks the current one, and each string is
     * also a key into optionsByQuestion.
     */
    public ArrayList<String> questions;
    public HashMap<String, HashMap<String, Boolean>> optionsByQuestion;
    public RadioGroup optionGroup;
    public RadioButton optionButton1, optionButton2, optionButton3, optionButton4;
    public Button submitButton;
    public TextView questionText, explanationText;
    public int questionIndex = 0;
    public int score = 0;
    public int answeredCount = 0;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // locked to the current orientation
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);

        setContentView(R.layout.activity_math_quiz);
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.com_quizo_black));

        // Tied to this activity's lifecycle, so the callback works only while the activity is
        // started.
        getOnBackPressedDispatcher().addCallback(this, new QuizBackCallback(this,3));

        // The extra must be supplied: without it getStringExtra returns null and equals throws.
        subject = getIntent().getStringExtra("com_quizo_subject");
        this.questionDao = QuizDatabase.getInstance(this).questionDao();

        TextView heading = findViewById(R.id.heading);

        // load the intended quiz
        if (subject.equals(getString(R.string.com_quizo_subject_math))) {
            heading.setText(getString(R.string.com_quizo_heading_math));

            // setting up the UI
            questionText = findViewById(R.id.question);
            explanationText = findViewById(R.id.explanation);
            submitButton = findViewById(R.id.submit_math);

            optionGroup = findViewById(R.id.options);
            optionButton1 = findViewById(R.id.option1);
            optionButton2 = findViewById(R.id.option2);
            optionButton3 = findViewById(R.id.option3);
            optionButton4 = findViewById(R.id.option4);

            // ensuring no option is selected initially
            optionGroup.clearCheck();

            // fetching questions from the database
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            // The task runs on its own thread, so onCreate can return before the task finishes.
            executorService.execute(new TaskRunnable(6,this));
            // shutdown still lets the queued task run, then lets the thread end.
            executorService.shutdown();

            submitButton.setOnClickListener(new MathQuizClickListener(this,0));

            findViewById(R.id.close_math).setOnClickListener(new MathQuizClickListener(this,1));
        }
        else {
            Toast.makeText(MathQuizActivity.this, "Invalid quiz subject.", Toast.LENGTH_SHORT).show();
            // Nothing follows finish in this branch, so the activity closes without views bound or
            // the task started.
            finish();
        }
    }

    // show the options of the current question in random order
    public final void showOptions() {
        // options of the current question
        Object currentQuestion = questions.get(questionIndex);
        Map<String, ?> currentOptions = optionsByQuestion.get(currentQuestion);

        // all questions must have exactly four options
        if(currentOptions==null || currentOptions.size() != 4) {
            Toast.makeText(this, "Internal Error: Question options corrupted. Ending quiz.", Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        // shuffle options each time
        List<String> options = new ArrayList<>(currentOptions.keySet());
        // For keys A, B, C, D the shuffle might give C, A, D, B, so C goes on the first button and
        // B on the last.
        Collections.shuffle(options);

        optionButton1.setText(options.get(0));
        optionButton2.setText(options.get(1));
        optionButton3.setText(options.get(2));
        optionButton4.setText(options.get(3));
    }

    // Warning on Quit mistake
    public final void showExitWarning(){

        // The dialog cannot be dismissed by back or an outside tap; only its Yes and No buttons
        // close it.
        new android.app.AlertDialog.Builder(this)
                .setTitle("Warning")
                .setMessage(R.string.com_quizo_quiz_quit_warning)
                .setIcon(R.drawable.com_quizo_ic_alert)
                .setPositiveButton("Yes", new ExitConfirmListener(this,4))
                .setNegativeButton("No", new ExitCancelListener(5))
                .setCancelable(false).show();
    }

}
