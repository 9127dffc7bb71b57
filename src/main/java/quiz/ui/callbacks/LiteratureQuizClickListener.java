/*
 * Handles clicks on the literature quiz screen. A mode-0 click reads the checked option's label,
 * adds a point when the activity's option map marks that label correct, advances the question
 * index, and either redraws the question area or starts the result screen. Other modes show the
 * exit warning. Score, index and question data all live on the activity and are shared with
 * QuizDataRunnable, which must populate them first.
 */
package quiz.ui.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import com.pelsania.quizo.R;
import com.pelsania.quizo.activities.subjects.LiteratureQuizActivity;
import com.pelsania.quizo.activities.user.system.FinalResultActivity;

import helpers.ActivityHelper;

import java.util.Map;

/**
 * The mode is fixed at construction. Zero selects submit/next handling, and anything else selects
 * the exit prompt.
 */
public final class LiteratureQuizClickListener implements View.OnClickListener{
    public final int mode;
    public final LiteratureQuizActivity activity;

    public LiteratureQuizClickListener(LiteratureQuizActivity activity,int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch(mode){
            case 0: //for submit OR next
                int checkedInt = activity.optionGroup.getCheckedRadioButtonId();
                if (checkedInt == -1) { // no selection

                    Toast.makeText(activity, "Please select an answer", Toast.LENGTH_SHORT).show();
                    ActivityHelper.clickFeedback(activity);
                    return;
                } else {
                    // The selected button's text is the lookup key for correctness, so labels must
                    // match the keys in optionsByQuestion exactly.
                    RadioButton selectedRadioButton = activity.findViewById(checkedInt);
                    String selectedOption = selectedRadioButton.getText().toString();
                    ActivityHelper.clickFeedback(activity);
                    // Safety check before reading the current question
                    if (activity.questions == null || activity.questions.isEmpty() ||
                            activity.questionIndex >= activity.answeredCount) {
                        // Reached when there are no questions or the index is at or beyond
                        // answeredCount. Finishing avoids a questions.get call that would throw.
                        Toast.makeText(activity, "Quiz data error or no more questions.", Toast.LENGTH_SHORT).show();
                        activity.finish();
                        return;
                    }

                    String currentQuestionText = activity.questions.get(activity.questionIndex);
                    Map<String, Boolean> optionsMap = activity.optionsByQuestion.get(currentQuestionText);

                    // Only an explicit TRUE entry scores. A false entry, a missing label or a
                    // missing question map leaves the score as it was.
                    if (optionsMap != null && Boolean.TRUE.equals(optionsMap.get(selectedOption))) {
                        activity.score++;
                    }

                    // Move to next question or show final results
                    activity.questionIndex++;
                    // The selection is cleared on every answered click, including the final one
                    // that goes on to the results.
                    activity.optionGroup.clearCheck();
                    if (activity.questionIndex < activity.answeredCount) {
                        activity.optionGroup.clearCheck();
                        // Ensure index is still valid before accessing activity.questions.get()
                        if (activity.questionIndex < activity.answeredCount) {

                            activity.questionText.setText(activity.questions.get(activity.questionIndex));
                            // The label is one-based. At questionIndex 1 with answeredCount 4, it
                            // reads "Current Question: 2/4".
                            activity.explanationText.setText("Current Question: " + (activity.questionIndex + 1) + "/" + activity.answeredCount);
                            activity.showOptions();

                            // Change button text for last question
                            if (activity.questionIndex == activity.answeredCount - 1) {
                                // Only the last question, where the index equals answeredCount
                                // minus 1, gets the submit text.
                                activity.submitButton.setText(R.string.submit_button_text);
                            }
                        }

                    } else {
                        Intent intent = new Intent(activity, FinalResultActivity.class);
                        intent.putExtra("com_quizo_subject", activity.subject);
                        intent.putExtra("com_quizo_correct", activity.score);
                        // Incorrect is not counted directly but taken as answeredCount minus
                        // score.
                        intent.putExtra("com_quizo_incorrect", activity.answeredCount - activity.score);
                        intent.putExtra("com_quizo_total_questions_attempted", activity.answeredCount);

                        // Clearing the task means back on the result screen cannot reach this quiz
                        // again.
                        int flag = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
                        intent.setFlags(flag);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                }
                break;
            default:
                ActivityHelper.clickFeedback(activity);
                activity.showExitWarning();
        }
    }
}
