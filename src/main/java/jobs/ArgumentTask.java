/*
 * Runs the question jobs of the admin screens, with the mode choosing both the job and the type
 * the activity and argument must have. The database modes (3, 5, 7 and the default, used with 9)
 * query questionDao and then pass their result to a follow-up ArgumentTask on the main thread,
 * through mainHandler or runOnUiThread. The view modes (4, 6, 8) only change views. A wrong
 * activity type or argument type for a mode throws ClassCastException.
 */
package jobs;

import android.app.Activity;
import android.widget.Toast;

import com.pelsania.quizo.R;
import com.pelsania.quizo.activities.admin.system.ManageQuestion;
import com.pelsania.quizo.activities.admin.system.QuestionActivity;

import java.util.List;

import model.QuizQuestion;

/**
 * The question jobs of the admin screens. In the background: 3 loads a topic's questions for
 * ManageQuestion, 5 counts a topic's questions for QuestionActivity, 7 saves a question from
 * QuestionActivity, 9 deletes one in ManageQuestion. On the main thread: 4 shows the loaded
 * questions, 6 the count, 8 the saved question's outcome.
 */
public final class ArgumentTask implements Runnable {
    public final int mode;
    public final Activity activity;
    public final Object argument;

    public ArgumentTask(int mode, Activity activity, Object argument) {
        this.mode = mode;
        this.activity = activity;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (mode) {
            // Loads the topic named by the String argument and hands the list to mode 4 on the
            // main thread.
            case 3 -> {
                ManageQuestion act = (ManageQuestion) activity;
                List<QuizQuestion> list = act.questionDao.getQuestionsByTopic((String) argument);
                act.mainHandler.post(new ArgumentTask(4, act, list));
            }
            // The list is cleared and refilled in place because the adapter holds this same list
            // object, so notifyDataSetChanged redraws with the new items.
            case 4 -> {
                ManageQuestion act = (ManageQuestion) activity;
                act.questions.clear();
                act.questions.addAll((List<?>) argument);
                act.questionAdapter.notifyDataSetChanged();
            }
            // Counts the topic's questions and passes the pair of topic and count to mode 6, which
            // needs it as Object[]{topic, count}.
            case 5 -> {
                QuestionActivity act = (QuestionActivity) activity;
                int count = act.questionDao.getQuestionCountByTopic((String) argument);
                act.runOnUiThread(new ArgumentTask(6, act, new Object[]{argument, count}));
            }
            case 6 -> {
                QuestionActivity act = (QuestionActivity) activity;
                Object[] topicCount = (Object[]) argument;
                // Fills the question_count string with topicCount[0], the topic, and
                // topicCount[1], the count.
                act.statusText.setText(act.getString(R.string.question_count, topicCount[0], topicCount[1]));
            }
            case 7 -> {
                QuestionActivity act = (QuestionActivity) activity;
                QuizQuestion question = (QuizQuestion) argument;
                act.questionDao.insertQuestion(question);
                // The count is read after the insert, so it already includes the question just
                // saved; with 4 stored before, it shows 5.
                int count = act.questionDao.getQuestionCountByTopic(question.topic);
                act.runOnUiThread(new ArgumentTask(8, act, new Object[]{question.topic, count}));
            }
            case 8 -> {
                QuestionActivity act = (QuestionActivity) activity;
                Toast.makeText(act, R.string.question_saved, Toast.LENGTH_SHORT).show();
                act.clearForm();
                // Called directly, not posted, because mode 8 already runs on the main thread; it
                // reuses the same topic and count pair.
                new ArgumentTask(6, act, argument).run();
            }
            // Reached by 9 and by any mode not listed. It deletes the question, then reloads the
            // screen's selectedTopic rather than the deleted question's topic, and posts the list
            // to mode 4.
            default -> {
                ManageQuestion act = (ManageQuestion) activity;
                act.questionDao.deleteQuestion((QuizQuestion) argument);
                List<QuizQuestion> list = act.questionDao.getQuestionsByTopic(act.selectedTopic);
                act.mainHandler.post(new ArgumentTask(4, act, list));
            }
        }
    }
}
