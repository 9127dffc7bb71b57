/*
 * Handles the two buttons of the question form. Mode 0 reads and trims the question and four
 * option texts and the four correct switches, then rejects the input with a toast if any field is
 * empty or if not exactly one switch is on. A valid form becomes a QuizQuestion for the selected
 * topic and is handed to ArgumentTask mode 7 on a background thread, which saves it and reports
 * back to the screen. Any mode other than 0 closes the screen.
 */
package handlers;

import android.view.View;
import android.widget.Toast;

import com.pelsania.quizo.R;
import com.pelsania.quizo.activities.admin.system.QuestionActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import helpers.ActivityHelper;
import jobs.ArgumentTask;
import model.QuizQuestion;

/**
 * Mode 0 saves the question of the form, whose answer is the text of the one option marked
 * correct; mode 1 closes the screen.
 */
public final class QuestionActivityClickListener implements View.OnClickListener {
    public final QuestionActivity activity;
    public final int mode;

    public QuestionActivityClickListener(QuestionActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        QuestionActivity act = activity;
        ActivityHelper.clickFeedback(act);
        if (mode != 0) {
            act.finish();
            return;
        }
        // Trimming makes a field of only spaces count as empty in the check below.
        String question = act.questionInput.getText().toString().trim();
        String[] options = {act.optionAInput.getText().toString().trim(), act.optionBInput.getText().toString().trim(),
                act.optionCInput.getText().toString().trim(), act.optionDInput.getText().toString().trim()};
        boolean[] correct = {act.optionACorrectSwitch.isChecked(), act.optionBCorrectSwitch.isChecked(),
                act.optionCCorrectSwitch.isChecked(), act.optionDCorrectSwitch.isChecked()};
        if (question.isEmpty() || options[0].isEmpty() || options[1].isEmpty() || options[2].isEmpty() || options[3].isEmpty()) {
            Toast.makeText(act, R.string.question_fields_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // Exactly one switch must be on. With only B on, the answer becomes options[1]. With A and
        // C on, reaching C finds an answer already set, resets it to null and stops, so the check
        // below rejects it, just as when no switch is on.
        String answer = null;
        for (int i = 0; i < 4; i++) {
            if (correct[i]) {
                if (answer != null) {
                    answer = null;
                    break;
                }
                answer = options[i];
            }
        }
        if (answer == null) {
            Toast.makeText(act, R.string.question_one_correct, Toast.LENGTH_SHORT).show();
            return;
        }
        QuizQuestion quizQuestion = new QuizQuestion(act.selectedTopic, question, options[0], options[1], options[2], options[3], answer);
        // A fresh single-thread executor keeps the database write off the main thread; shutdown
        // lets the queued task finish and then ends the thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new ArgumentTask(7, act, quizQuestion));
        executor.shutdown();
    }
}
