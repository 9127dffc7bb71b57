/*
 * Displays an already ordered list of Entry values as leaderboard rows. The rank shown is only the
 * row position plus one, so callers must sort items before binding. The entry flagged as the
 * current user gets a labelled name and a highlight colour.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsania.quizo.R;

import java.util.List;

/**
 * The ranked rows of the leaderboard; the signed-in user's row stands out.
 */
public final class LeaderboardAdapter extends RecyclerView.Adapter<LeaderboardAdapter.Row> {
    /**
     * Must be set before the adapter is attached, since getItemCount reads its size.
     */
    public List<Entry> items;

    /**
     * One user of the "users" collection.
     */
    public static final class Entry {
        public final String name;
        public final long points;
        public final boolean currentUser;

        public Entry(String name, long points, boolean currentUser) {
            this.name = name;
            this.points = points;
            this.currentUser = currentUser;
        }
    }

    @NonNull
    @Override
    public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leaderboard, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Row row, int position) {
        Entry entry = items.get(position);
        // Position 0 shows rank 1, and equal points still get distinct ranks.
        row.rank.setText(String.valueOf(position + 1));
        // The current user's name goes through the leaderboard_you format string, with the name as
        // its argument.
        row.name.setText(entry.currentUser
                ? row.itemView.getContext().getString(R.string.leaderboard_you, entry.name) : entry.name);
        row.points.setText(String.valueOf(entry.points));
        // Other rows are reset to colour 0, fully transparent, because a recycled holder may still
        // carry the highlight from an earlier bind.
        row.itemView.setBackgroundColor(entry.currentUser
                ? ContextCompat.getColor(row.itemView.getContext(), R.color.leaderboard_highlight) : 0);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class Row extends RecyclerView.ViewHolder {
        final TextView rank, name, points;

        Row(View view) {
            super(view);
            rank = view.findViewById(R.id.row_rank);
            name = view.findViewById(R.id.row_name);
            points = view.findViewById(R.id.row_points);
        }
    }
}
