/*
 * Binds a list of Attempt records to history rows, one inflated item_history view per visible
 * position. Each bind writes the topic and the formatted attempt time, the attempt counts and the
 * points into the row's cached text views.
 */
package adapters;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsania.quizo.R;

import java.util.List;

import model.Attempt;

/**
 * The rows of the history: topic and date, attempted, correct, wrong and points.
 */
public final class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.Row> {
    private final List<Attempt> items;

    public HistoryAdapter(List<Attempt> items) {
        // The list is kept by reference, so later changes to it show only after the adapter is
        // notified.
        this.items = items;
    }

    @NonNull
    @Override
    public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Row row, int position) {
        Attempt attempt = items.get(position);
        // time is read as milliseconds since the epoch and shown as day, short month, year and
        // 24-hour time.
        row.topic.setText(attempt.topic + " · " + DateFormat.format("dd MMM yyyy, HH:mm", attempt.time));
        // Attempted is derived, not stored: 7 correct and 3 wrong give 10.
        row.attempted.setText(String.valueOf(attempt.correct + attempt.wrong));
        row.correct.setText(String.valueOf(attempt.correct));
        row.wrong.setText(String.valueOf(attempt.wrong));
        row.points.setText(String.valueOf(attempt.getEarned()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class Row extends RecyclerView.ViewHolder {
        final TextView topic, attempted, correct, wrong, points;

        Row(View view) {
            super(view);
            topic = view.findViewById(R.id.row_topic);
            attempted = view.findViewById(R.id.row_attempted);
            correct = view.findViewById(R.id.row_correct);
            wrong = view.findViewById(R.id.row_wrong);
            points = view.findViewById(R.id.row_points);
        }
    }
}
