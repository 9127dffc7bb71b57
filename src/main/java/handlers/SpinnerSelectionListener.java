/*
 * Turns a topic choice into the matching work on one of two screens. In both modes the chosen
 * item's text is stored as the screen's selectedTopic. ManageQuestion then loads that topic's
 * questions itself, while QuestionActivity gets its question count from ArgumentTask mode 5 on a
 * background thread.
 */
package handlers;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.pelsania.quizo.activities.admin.system.ManageQuestion;
import com.pelsania.quizo.activities.admin.system.QuestionActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jobs.ArgumentTask;

/**
 * The topic spinners: mode 0 lists the chosen topic's questions in ManageQuestion, mode 1 counts
 * them in QuestionActivity.
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int mode;
    public final Activity activity;

    public SpinnerSelectionListener(int mode, Activity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String topic = parent.getItemAtPosition(position).toString();
        if (mode == 0) {
            // In mode 0 the activity must be a ManageQuestion, and otherwise a QuestionActivity,
            // or the cast throws ClassCastException.
            ManageQuestion act = (ManageQuestion) activity;
            act.selectedTopic = topic;
            act.loadQuestionsForTopic(topic);
        } else {
            QuestionActivity act = (QuestionActivity) activity;
            act.selectedTopic = topic;
            // A fresh single-thread executor runs the count off the main thread; shutdown lets
            // that one task finish and then ends the thread.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new ArgumentTask(5, act, topic));
            executor.shutdown();
        }
    }

    /**
     * When nothing is selected, the previous topic and the shown data stay as they were.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
