/*
 * Handles clicks on the math quiz screen. In mode 0 it grades the checked option's label against
 * the activity's option map, advances the shared question index, and either shows the next
 * question or opens the final result screen. Other modes show the exit warning. The quiz state is
 * owned by the activity and is filled by QuizDataRunnable, which must run before answers can be
 * graded.
 */
package quiz.ui.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import com.pelsania.quizo.R;
import com.pelsania.quizo.activities.subjects.MathQuizActivity;
import com.pelsania.quizo.activities.user.system.FinalResultActivity;

import helpers.ActivityHelper;

import java.util.Map;

/**
 * Instances are tied to one activity and one mode. Mode 0 submits or advances, and any other mode
 * asks to exit.
 */
public final class MathQuizClickListener implements View.OnClickListener {
    public final int mode;
    public final MathQuizActivity activity;

    public MathQuizClickListener(MathQuizActivity activity,int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch(mode){
            case 0: //for submit OR next
                int checkedInt = activity.optionGroup.getCheckedRadioButtonId();

                if (checkedInt == -1) { // No option selected
                    Toast.makeText(activity, "Please select an answer", Toast.LENGTH_SHORT).show();
                    ActivityHelper.clickFeedback(activity);
                    return;
                }
                else {
                    // The checked id is used only to fetch the button and read its text, which is
                    // what optionsByQuestion is keyed on.
                    RadioButton selectedRadioButton = activity.findViewById(checkedInt);
                    String selectedOption = selectedRadioButton.getText().toString();
                    ActivityHelper.clickFeedback(activity);

                    // SAFETY CHECK: Essential to prevent crashes if data loading failed or was incomplete
                    if (activity.questions == null || activity.questions.isEmpty() ||
                            activity.questionIndex >= activity.answeredCount) {
                        // When this fires, the activity closes without recording the answer.
                        Toast.makeText(activity, "Quiz data error or no more questions.", Toast.LENGTH_SHORT).show();
                        activity.finish();
                        return;
                    }

                    // 1. Score Tracking
                    String currentQuestionText = activity.questions.get(activity.questionIndex);
                    Map<String, Boolean> optionsMap = activity.optionsByQuestion.get(currentQuestionText);

                    // A point is added only for an explicit TRUE entry. Absent maps or labels
                    // score nothing.
                    if (optionsMap != null && Boolean.TRUE.equals(optionsMap.get(selectedOption))) {
                        activity.score++;
                    }

                    activity.questionIndex++;
                    // After the increment, an index equal to answeredCount means the question just
                    // graded was the last one. For example, with 4 questions, answering index 3
                    // yields 4 and opens the results.
                    if (activity.questionIndex < activity.answeredCount) {
                        activity.optionGroup.clearCheck();
                        if (activity.questionIndex < activity.answeredCount) {
                            activity.questionText.setText(activity.questions.get(activity.questionIndex));
                            activity.explanationText.setText("Current Question: " + (activity.questionIndex + 1) + "/" + activity.answeredCount);
                            activity.showOptions();

                            // When the newly shown question is the last one, the button switches
                            // to its submit text.
                            if (activity.questionIndex == activity.answeredCount - 1) {
                                activity.submitButton.setText(R.string.submit_button_text);
                            }
                        }
                    } else {
                        Intent resultIntent = new Intent(activity, FinalResultActivity.class);
                        resultIntent.putExtra("com_quizo_subject", activity.subject);
                        resultIntent.putExtra("com_quizo_correct", activity.score);
                        // Incorrect equals answeredCount minus score, so the two tallies sum to
                        // answeredCount.
                        resultIntent.putExtra("com_quizo_incorrect", activity.answeredCount - activity.score);
                        resultIntent.putExtra("com_quizo_total_questions_attempted", activity.answeredCount);

                        // No intent flags are set here, so the result screen is added to the
                        // current task and finish then removes the quiz beneath it.
                        activity.startActivity(resultIntent);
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
