/*
 * Hands loaded quiz data to a quiz activity, or forwards a write to SQLiteDocumentOverlayCache.
 * The second constructor takes the question count, an option map keyed by question text, and the
 * ordered question list for a quiz host. The run method installs these on the activity and shows
 * the question at the current index. The first constructor always sets kind 4, which run passes
 * straight to SQLiteDocumentOverlayCache.a. Since run changes views, it must run on the thread
 * that owns them.
 */
package quiz.ui.callbacks;

import android.widget.Toast;

import com.google.firebase.firestore.local.SQLiteDocumentOverlayCache;
import com.pelsania.quizo.activities.subjects.ComputerQuizActivity;
import com.pelsania.quizo.activities.subjects.GeographyQuizActivity;
import com.pelsania.quizo.activities.subjects.LiteratureQuizActivity;
import com.pelsania.quizo.activities.subjects.MathQuizActivity;

import base.QuizHost;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * All fields are typed loosely as Object and are cast back in run according to kind.
 */
public final class QuizDataRunnable implements Runnable {
    public final int  kind;
    public final Object  target,payload,items;
    public final int count;

    /**
     * Kind is fixed at 4 for this form, so run takes the default branch with the byte array and
     * map unchanged.
     */
    public QuizDataRunnable(SQLiteDocumentOverlayCache target, byte[] payload, int count, Map items){
        kind=4;
        this.target=target;
        this.payload=payload;
        this.count=count;
        this.items=items;
    }

    /**
     * For quiz hosts, kind must be 0, 1, 2 or 3 for computer, geography, literature or math. Other
     * values fall to the default branch.
     */
    public QuizDataRunnable (QuizHost target, int count, HashMap payload, ArrayList items,int kind){
        this.kind=kind;
        this.target=target;
        this.count=count;
        this.payload=payload;
        this.items=items;
    }

    @Override
    public final void run(){
        switch (kind){
            case 0:
                ComputerQuizActivity ca = (ComputerQuizActivity)target;
                // A count of zero means nothing was loaded for this subject, so the activity
                // closes before any fields are assigned.
                if (count == 0) {
                    Toast.makeText(ca, "No questions found for " + ca.subject, Toast.LENGTH_LONG).show();
                    ca.finish();
                } else {
                    ca.optionsByQuestion = (HashMap)payload;
                    ca.questions = (ArrayList)items;
                    // answeredCount is taken from count, not from the list size. Both listeners
                    // and this check rely on it as the bound for questionIndex.
                    ca.answeredCount=count;
                    // This guard catches an empty list despite a non-zero count, or an index
                    // already past the count, either of which would make the get below throw.
                    if (ca.questions.isEmpty() || ca.questionIndex >= ca.answeredCount) {
                        Toast.makeText(ca, "No questions to display.", Toast.LENGTH_SHORT).show();
                        ca.finish();
                        return;
                    }
                    // The selection is cleared so that no option from before loading stays checked
                    // on the first shown question.
                    ca.optionGroup.clearCheck();
                    ca.questionText.setText(ca.questions.get(ca.questionIndex));
                    int currentQuestionNumber = ca.questionIndex + 1;
                    // The label is one-based. With questionIndex 0 and count 10, it reads "Current
                    // Question: 1/10".
                    ca.explanationText.setText("Current Question: " + currentQuestionNumber + "/" + ca.answeredCount);
                    ca.showOptions();
                }
                break;
            case 1:
                GeographyQuizActivity ca1 = (GeographyQuizActivity)target;
                if (count == 0) {
                    Toast.makeText(ca1, "No questions found for "+ca1.subject, Toast.LENGTH_LONG).show();
                    ca1.finish();
                } else {
                    // Once these three fields are set, GeographyQuizClickListener can grade
                    // answers against them.
                    ca1.optionsByQuestion = (HashMap)payload;
                    ca1.questions = (ArrayList)items;
                    ca1.answeredCount=count;
                    // An empty list or an index at or past the count ends the activity here
                    // instead of failing inside get.
                    if (ca1.questions.isEmpty() || ca1.questionIndex >= ca1.answeredCount) {
                        Toast.makeText(ca1, "No questions to display.", Toast.LENGTH_SHORT).show();
                        ca1.finish();
                        return;
                    }
                    ca1.optionGroup.clearCheck();
                    ca1.questionText.setText(ca1.questions.get(ca1.questionIndex));
                    int currentQuestionNumber = ca1.questionIndex + 1;
                    // The question number shown is questionIndex plus one, out of answeredCount.
                    ca1.explanationText.setText("Current Question: " + currentQuestionNumber + "/" + ca1.answeredCount);
                    ca1.showOptions();
                }
                break;
            case 2:
                LiteratureQuizActivity ca2 = (LiteratureQuizActivity)target;
                if (count == 0) {
                    Toast.makeText(ca2, "No questions found for "+ca2.subject, Toast.LENGTH_LONG).show();
                    ca2.finish();
                } else {
                    // The payload and items are assigned without copying, so later changes through
                    // the activity's fields affect these same objects.
                    ca2.optionsByQuestion = (HashMap)payload;
                    ca2.questions = (ArrayList)items;
                    ca2.answeredCount=count;
                    // This stops display when the list is empty or the index is already at or
                    // beyond answeredCount.
                    if (ca2.questions.isEmpty() || ca2.questionIndex >= ca2.answeredCount) {
                        Toast.makeText(ca2, "No questions to display.", Toast.LENGTH_SHORT).show();
                        ca2.finish();
                        return;
                    }
                    ca2.optionGroup.clearCheck();
                    ca2.questionText.setText(ca2.questions.get(ca2.questionIndex));
                    int currentQuestionNumber = ca2.questionIndex + 1;
                    // The progress text uses the same format that LiteratureQuizClickListener
                    // writes after each answer.
                    ca2.explanationText.setText("Current Question: " + currentQuestionNumber + "/" + ca2.answeredCount);
                    ca2.showOptions();
                }
                break;
            case 3:
                MathQuizActivity ca3 = (MathQuizActivity)target;
                if (count == 0) {
                    Toast.makeText(ca3, "No questions found for "+ca3.subject, Toast.LENGTH_LONG).show();
                    ca3.finish();
                } else {
                    // These fields are what MathQuizClickListener reads when grading and
                    // advancing.
                    ca3.optionsByQuestion = (HashMap)payload;
                    ca3.questions = (ArrayList)items;
                    ca3.answeredCount=count;
                    // Unlike the other subjects, this toast reads "No valid questions", but the
                    // condition is the same.
                    if (ca3.questions.isEmpty() || ca3.questionIndex >= ca3.answeredCount) {
                        Toast.makeText(ca3, "No valid questions to display.", Toast.LENGTH_SHORT).show();
                        ca3.finish();
                        return;
                    }
                    ca3.optionGroup.clearCheck();
                    ca3.questionText.setText(ca3.questions.get(ca3.questionIndex));
                    int currentQuestionNumber = ca3.questionIndex + 1;
                    // The numbering is one-based against answeredCount, for example 1/10 for the
                    // first of ten questions.
                    ca3.explanationText.setText("Current Question: " + currentQuestionNumber + "/" + ca3.answeredCount);
                    ca3.showOptions();
                }
                break;
            default:
                // Kind 4, and any other kind not handled above, casts the fields back to the
                // cache, byte array and map and passes them with count to the cache's static
                // method.
                SQLiteDocumentOverlayCache.a((SQLiteDocumentOverlayCache)target,(byte[])payload,count,(Map)items);
        }
    }

}
