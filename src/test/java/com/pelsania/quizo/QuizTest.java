/*
 * Runs a quiz in every subject from the quiz menu. Questions are inserted straight into the
 * question database, the subject card opens its quiz screen, answers are chosen by option text and
 * submitted, and the extras of the result screen's intent are checked. Five parallel constants
 * give, per subject index, the menu card, the subject name, the submit and close buttons and the
 * screen class. Because each question's text embeds its index, optionsOf recovers its four
 * options, so a test can pick the right one or a wrong one.
 */
package com.pelsania.quizo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.pelsania.quizo.activities.subjects.ComputerQuizActivity;
import com.pelsania.quizo.activities.subjects.GeographyQuizActivity;
import com.pelsania.quizo.activities.subjects.LiteratureQuizActivity;
import com.pelsania.quizo.activities.subjects.MathQuizActivity;
import com.pelsania.quizo.activities.user.system.FinalResultActivity;
import com.pelsania.quizo.activities.user.system.QuizOptionActivity;
import com.pelsania.quizo.activities.user.system.UserActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import database.QuizDatabase;
import model.QuizQuestion;

/** A quiz in each subject, from the quiz menu to the result extras, and its refused cases. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /**
     * All five constants share one subject order, index 0 to 3, and must stay aligned.
     */
    private static final int[] CARDS = {R.id.card_computer, R.id.card_geography, R.id.card_literature, R.id.card_math};
    private static final int[] SUBJECTS = {R.string.com_quizo_subject_computer, R.string.com_quizo_subject_geography,
            R.string.com_quizo_subject_literature, R.string.com_quizo_subject_math};
    private static final int[] SUBMITS = {R.id.submit_computer, R.id.submit_geography, R.id.submit_literature, R.id.submit_math};
    private static final int[] CLOSES = {R.id.close_computer, R.id.close_geography, R.id.close_literature, R.id.close_math};
    private static final List<Class<? extends Activity>> SCREENS = List.of(ComputerQuizActivity.class,
            GeographyQuizActivity.class, LiteratureQuizActivity.class, MathQuizActivity.class);

    private QuizOptionActivity menu;

    @Before
    public void openMenu() throws Exception {
        TestSupport.resetStores();
        UserActivity home = TestSupport.registerUser("ana", "ana@example.com", "secret1!x");
        TestSupport.click(home, R.id.card_quiz);
        menu = TestSupport.next(home, QuizOptionActivity.class);
    }

    @After
    public void emptyStores() throws Exception {
        TestSupport.resetStores();
    }

    @Test
    public void eachSubjectRunsToItsResultWithRightAndWrongAnswersCounted() throws Exception {
        for (int s = 0; s < 4; s++) {
            addQuestions(s, 3);
        }
        for (int s = 0; s < 4; s++) {
            String subject = menu.getString(SUBJECTS[s]);
            Activity quiz = open(s);
            for (int n = 1; n <= 3; n++) {
                // The counter reads n out of the three questions inserted for this subject.
                assertEquals("Current Question: " + n + "/3", text(quiz, R.id.explanation));
                String question = text(quiz, R.id.question);
                // Inserted questions start with the topic name, so a question from another subject
                // would fail here.
                assertTrue(question, question.startsWith(subject));
                String[] options = optionsOf(question);
                // The options are compared as sets, so the order they appear in is not asserted.
                assertEquals(new HashSet<>(Arrays.asList(options)), new HashSet<>(Arrays.asList(
                        text(quiz, R.id.option1), text(quiz, R.id.option2), text(quiz, R.id.option3), text(quiz, R.id.option4))));
                // The button reads btn_next before the last question and submit_button_text on it.
                assertEquals(quiz.getString(n == 3 ? R.string.submit_button_text : R.string.btn_next), text(quiz, SUBMITS[s]));
                // options[2] is the right answer and options[0] a wrong one. Answering C, A, C
                // therefore gives 2 correct, 1 incorrect and 3 attempted.
                answer(quiz, s, n == 2 ? options[0] : options[2]);
            }
            // The third submit must start the result screen with these counts and finish the quiz
            // screen.
            Intent result = shadowOf(quiz).getNextStartedActivity();
            assertEquals(FinalResultActivity.class.getName(), result.getComponent().getClassName());
            assertEquals(subject, result.getStringExtra("com_quizo_subject"));
            assertEquals(2, result.getIntExtra("com_quizo_correct", -1));
            assertEquals(1, result.getIntExtra("com_quizo_incorrect", -1));
            assertEquals(3, result.getIntExtra("com_quizo_total_questions_attempted", -1));
            assertTrue(quiz.isFinishing());
        }
    }

    @Test
    public void submitWithNoOptionCheckedIsRefused() throws Exception {
        for (int s = 0; s < 4; s++) {
            addQuestions(s, 2);
            Activity quiz = open(s);
            String question = text(quiz, R.id.question);
            // Submitting with no option checked must show a toast and leave the same question and
            // counter in place.
            TestSupport.click(quiz, SUBMITS[s]);
            assertEquals("Please select an answer", ShadowToast.getTextOfLatestToast());
            assertEquals(question, text(quiz, R.id.question));
            assertEquals("Current Question: 1/2", text(quiz, R.id.explanation));
            answer(quiz, s, optionsOf(question)[2]);
            answer(quiz, s, optionsOf(text(quiz, R.id.question))[2]);
            // Both following answers pick option C, so the result counts 2 correct.
            assertEquals(2, shadowOf(quiz).getNextStartedActivity().getIntExtra("com_quizo_correct", -1));
        }
    }

    @Test
    public void aSubjectWithoutQuestionsSaysSoAndCloses() {
        for (int s = 0; s < 4; s++) {
            // open is not used here because it waits for a question counter that never appears
            // when a subject has no questions.
            menu.findViewById(CARDS[s]).performClick();
            Activity quiz = TestSupport.next(menu, SCREENS.get(s));
            TestSupport.waitUntil(quiz::isFinishing);
            assertEquals("No questions found for " + menu.getString(SUBJECTS[s]), ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(quiz).getNextStartedActivity());
        }
    }

    @Test
    public void aMalformedQuestionIsSkippedWithANotice() throws Exception {
        String topic = menu.getString(SUBJECTS[0]);
        // Its correct answer E matches none of its options A to D. Only the well-formed question
        // counts, giving 1/1.
        TestSupport.inBackground(() -> QuizDatabase.getInstance(menu).questionDao().insertQuestion(
                new QuizQuestion(topic, "Broken?", "A", "B", "C", "D", "E")));
        addQuestions(0, 1);
        Activity quiz = open(0);
        assertEquals("Current Question: 1/1", text(quiz, R.id.explanation));
        assertTrue(ShadowToast.showedToast("Skipping malformed question: Broken?"));
    }

    @Test
    public void closeAndBackWarnBeforeLeaving() throws Exception {
        for (int s = 0; s < 4; s++) {
            addQuestions(s, 1);
            Activity quiz = open(s);
            TestSupport.click(quiz, CLOSES[s]);
            AlertDialog closeWarning = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Warning", shadowOf(closeWarning).getTitle().toString());
            // The negative button must dismiss the warning and keep the quiz open.
            closeWarning.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            TestSupport.waitUntil(() -> !closeWarning.isShowing());
            assertFalse(quiz.isFinishing());

            ((ComponentActivity) quiz).getOnBackPressedDispatcher().onBackPressed();
            // Back must raise a fresh warning, not the one just dismissed, and its positive button
            // must close the quiz without a result.
            AlertDialog backWarning = ShadowAlertDialog.getLatestAlertDialog();
            assertNotSame(closeWarning, backWarning);
            assertTrue(backWarning.isShowing());
            assertFalse(quiz.isFinishing());
            backWarning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            TestSupport.waitUntil(quiz::isFinishing);
            assertNull(shadowOf(quiz).getNextStartedActivity());
        }
    }

    /** Question i of a subject has options A i .. D i, C i the right one. */
    private void addQuestions(int subject, int count) throws InterruptedException {
        String topic = menu.getString(SUBJECTS[subject]);
        // All inserts run in one background pass. i starts at 0, so the first question's text is
        // the topic followed by 0?.
        TestSupport.inBackground(() -> {
            for (int i = 0; i < count; i++) {
                QuizDatabase.getInstance(menu).questionDao().insertQuestion(
                        new QuizQuestion(topic, topic + " " + i + "?", "A " + i, "B " + i, "C " + i, "D " + i, "C " + i));
            }
        });
    }

    private static String[] optionsOf(String question) {
        // Takes the text after the first space, up to but not including the final character. For
        // example, a question ending in 1? gives 1, and so A 1 to D 1. This holds only for topics
        // without a space.
        String i = question.substring(question.indexOf(' ') + 1, question.length() - 1);
        return new String[]{"A " + i, "B " + i, "C " + i, "D " + i};
    }

    private Activity open(int subject) {
        menu.findViewById(CARDS[subject]).performClick();
        Activity quiz = TestSupport.next(menu, SCREENS.get(subject));
        // The counter text marks that the questions have loaded.
        TestSupport.waitUntil(() -> text(quiz, R.id.explanation).startsWith("Current Question"));
        return quiz;
    }

    private static void answer(Activity quiz, int subject, String option) {
        // Checks the radio button whose text equals the option, then submits. When none matches,
        // nothing is checked and the submit is refused.
        for (int id : new int[]{R.id.option1, R.id.option2, R.id.option3, R.id.option4}) {
            RadioButton button = quiz.findViewById(id);
            if (button.getText().toString().equals(option)) {
                button.setChecked(true);
            }
        }
        TestSupport.click(quiz, SUBMITS[subject]);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
