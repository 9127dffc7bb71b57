/*
 * Handles clicks on the geography quiz screen. Mode 0 grades the checked option by its label,
 * moves the activity's shared question index forward, and shows the next question or, after the
 * last one, launches the result screen with the tallies. Other modes show the exit warning. The
 * listener keeps no quiz state of its own; it depends on the activity's questions, option map and
 * answeredCount having been set by QuizDataRunnable before answering starts.
 */
package quiz.ui.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import com.pelsania.quizo.R;
import com.pelsania.quizo.activities.subjects.GeographyQuizActivity;
import com.pelsania.quizo.activities.user.system.FinalResultActivity;

import helpers.ActivityHelper;

import java.util.Map;

/**
 * One instance is created per button. Mode 0 means submit or next, and every other value means
 * exit.
 */
public final class GeographyQuizClickListener implements View.OnClickListener{
    public final int mode;
    public final GeographyQuizActivity activity;

    public GeographyQuizClickListener(GeographyQuizActivity activity,int mode) {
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
                    // The option's label, not its id, is what identifies the answer in
                    // optionsByQuestion.
                    RadioButton selectedRadioButton = activity.findViewById(checkedInt);
                    String selectedOption = selectedRadioButton.getText().toString();
                    ActivityHelper.clickFeedback(activity);
                    // Safety check before reading the current question
                    if (activity.questions == null || activity.questions.isEmpty() ||
                            activity.questionIndex >= activity.answeredCount) {
                        // This covers the case where data never arrived or the index has already
                        // reached answeredCount. The activity closes rather than indexing out of
                        // range.
                        Toast.makeText(activity, "Quiz data error or no more questions.", Toast.LENGTH_SHORT).show();
                        activity.finish();
                        return;
                    }

                    String currentQuestionText = activity.questions.get(activity.questionIndex);
                    // Options are keyed by the full question text, so two questions with identical
                    // text would share one option map.
                    Map<String, Boolean> optionsMap = activity.optionsByQuestion.get(currentQuestionText);

                    if (optionsMap != null && Boolean.TRUE.equals(optionsMap.get(selectedOption))) {
                        activity.score++;
                    }

                    // Move to next question or show final results
                    activity.questionIndex++;
                    // The index was already incremented, so this test asks whether another
                    // question remains. For example, with 3 questions, answering index 2 makes the
                    // index 3 and falls to the results branch.
                    if (activity.questionIndex < activity.answeredCount) {
                        activity.optionGroup.clearCheck();
                        // Ensure index is still valid before accessing activity.questions.get()
                        if (activity.questionIndex < activity.answeredCount) {
                            activity.questionText.setText(activity.questions.get(activity.questionIndex));
                            activity.explanationText.setText("Current Question: " + (activity.questionIndex + 1) + "/" + activity.answeredCount);
                            activity.showOptions();

                            // Change button text for last question
                            if (activity.questionIndex == activity.answeredCount - 1) {
                                // This is reached only when the newly shown question is the last
                                // one, for example index 2 of 3, so the button reads as a final
                                // submit.
                                activity.submitButton.setText(R.string.submit_button_text);
                            }
                        }
                    } else {
                        Intent intent = new Intent(activity, FinalResultActivity.class);
                        intent.putExtra("com_quizo_subject", activity.subject);
                        intent.putExtra("com_quizo_correct", activity.score);
                        // The incorrect count is answeredCount minus score, so the correct and
                        // incorrect counts the result screen receives add up to answeredCount.
                        intent.putExtra("com_quizo_incorrect", activity.answeredCount - activity.score);
                        intent.putExtra("com_quizo_total_questions_attempted", activity.answeredCount);

                        // NEW_TASK with CLEAR_TASK removes the quiz and earlier screens from the
                        // task, leaving the result screen at its root.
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
