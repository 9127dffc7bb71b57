/*
 * Handles clicks on the computer quiz screen. In mode 0 it grades the checked radio option against
 * the activity's option map, advances the activity's question index, and then either shows the
 * next question or opens the final result screen. Any other mode shows the activity's exit
 * warning. All quiz state (questions, optionsByQuestion, questionIndex, answeredCount, score) is
 * read and written directly on the activity, so QuizDataRunnable must have filled those fields
 * before a mode-0 click can grade anything.
 */
package quiz.ui.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import com.pelsania.quizo.R;
import com.pelsania.quizo.activities.subjects.ComputerQuizActivity;
import com.pelsania.quizo.activities.user.system.FinalResultActivity;

import helpers.ActivityHelper;

import java.util.Map;

/**
 * Each instance is bound to one activity and one mode. Mode 0 drives answering, and any other
 * value is treated as an exit request.
 */
public final class ComputerQuizClickListener implements View.OnClickListener {
    public final int mode;
    public final ComputerQuizActivity activity;

    public ComputerQuizClickListener(ComputerQuizActivity activity,int mode) {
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
                    // The checked id is resolved through the activity to read the option's visible
                    // label, and that label text is the key used to grade the answer below.
                    RadioButton selectedRadioButton = activity.findViewById(checkedInt);
                    String selectedOption = selectedRadioButton.getText().toString();
                    ActivityHelper.clickFeedback(activity);
                    // Safety check before reading the current question
                    if (activity.questions == null || activity.questions.isEmpty() ||
                            activity.questionIndex >= activity.answeredCount) {
                        // This branch runs when no questions were loaded or the index already
                        // equals the count. Finishing here keeps questions.get from reading past
                        // the list.
                        Toast.makeText(activity, "Quiz data error or no more questions.", Toast.LENGTH_SHORT).show();
                        activity.finish();
                        return;
                    }

                    String currentQuestionText = activity.questions.get(activity.questionIndex);
                    // The map pairs each option label with whether it is correct. A missing
                    // question entry or an unknown label leaves the score unchanged, since
                    // Boolean.TRUE.equals(null) is false.
                    Map<String, Boolean> optionsMap = activity.optionsByQuestion.get(currentQuestionText);

                    if (optionsMap != null && Boolean.TRUE.equals(optionsMap.get(selectedOption))) {
                        activity.score++;
                    }

                    // Move to next question or show final results
                    activity.questionIndex++;
                    // With answeredCount 5, answering index 3 moves the index to 4, which shows
                    // the fifth question as 5/5 and switches the button to the submit text.
                    // Answering index 4 moves the index to 5, so the results open instead.
                    if (activity.questionIndex < activity.answeredCount) {
                        activity.optionGroup.clearCheck();
                        // Ensure index is still valid before accessing activity.questions.get()
                        if (activity.questionIndex < activity.answeredCount) {
                            activity.questionText.setText(activity.questions.get(activity.questionIndex));
                            activity.explanationText.setText("Current Question: " + (activity.questionIndex + 1) + "/" + activity.answeredCount);
                            activity.showOptions();

                            // Change button text for last question
                            if (activity.questionIndex == activity.answeredCount - 1) {
                                activity.submitButton.setText(R.string.submit_button_text);
                            }
                        }
                    } else {
                        Intent intent = new Intent(activity, FinalResultActivity.class);
                        intent.putExtra("com_quizo_subject", activity.subject);
                        intent.putExtra("com_quizo_correct", activity.score);
                        // Incorrect is derived as answeredCount minus score rather than counted,
                        // so every graded answer that did not match counts as wrong.
                        intent.putExtra("com_quizo_incorrect", activity.answeredCount - activity.score);
                        intent.putExtra("com_quizo_total_questions_attempted", activity.answeredCount);

                        // Clearing the task leaves the result screen as the only activity in it,
                        // so back cannot return to this quiz.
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
