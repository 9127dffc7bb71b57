/*
 * Shows one row per question in the list it is given, which is the same list object ManageQuestion
 * holds. ArgumentTask mode 4 refills that list in place and notifies this adapter. A row's delete
 * control sends its question to ArgumentTask mode 9 on the activity's background executor, and
 * that task reloads the topic afterwards.
 */
package handlers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsania.quizo.R;
import com.pelsania.quizo.activities.admin.system.ManageQuestion;

import java.util.List;

import jobs.ArgumentTask;
import model.QuizQuestion;

/**
 * The questions of the chosen topic in ManageQuestion, each with a control that deletes it.
 */
public final class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.Row> {
    private final ManageQuestion activity;
    private final List<QuizQuestion> questions;

    public QuestionAdapter(ManageQuestion activity, List<QuizQuestion> questions) {
        this.activity = activity;
        this.questions = questions;
    }

    @NonNull
    @Override
    public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Row row, int position) {
        QuizQuestion question = questions.get(position);
        row.question.setText(question.questionText);
        // Each bind sets a new listener that captures this position's question, so a recycled row
        // deletes what it currently shows; mode 9 reaches ArgumentTask's default branch.
        row.delete.setOnClickListener(view -> activity.backgroundExecutor.execute(new ArgumentTask(9, activity, question)));
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    /**
     * Holds the row's two views, looked up once when the row is created rather than on every bind.
     */
    static final class Row extends RecyclerView.ViewHolder {
        final TextView question;
        final View delete;

        Row(View view) {
            super(view);
            question = view.findViewById(R.id.row_question);
            delete = view.findViewById(R.id.row_delete);
        }
    }
}
