/*
 * Builds the leaderboard from a finished query. Each document becomes an entry holding its name,
 * its totalPoints and whether its id equals the current user's id. The entries are sorted by
 * points, highest first. The adapter then shows the entries, and the empty-state views appear when
 * the list is empty, whether the query found no users or failed.
 */
package systemui;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.pelsania.quizo.activities.user.system.LeaderBoardActivity;

import adapters.LeaderboardAdapter;

import java.util.Comparator;

/**
 * Mode 0: ranks the users of the leaderboard query by totalPoints, highest first, and shows them,
 * or the empty views when there are none or the query failed.
 */
public final class LeaderboardLoadListener implements OnCompleteListener<QuerySnapshot> {
    public final int mode;
    public final LeaderBoardActivity activity;
    public final String userId;

    public LeaderboardLoadListener(int mode, LeaderBoardActivity activity, String userId) {
        this.mode = mode;
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void onComplete(@NonNull Task<QuerySnapshot> task) {
        // Clearing first means a failed query leaves an empty list and shows the empty state, not
        // stale rows.
        activity.entries.clear();
        if (task.isSuccessful()) {
            for (DocumentSnapshot document : task.getResult().getDocuments()) {
                // A document without totalPoints gets 0 points instead of failing.
                Long points = document.getLong("totalPoints");
                activity.entries.add(new LeaderboardAdapter.Entry(document.getString("name"),
                        points == null ? 0 : points, document.getId().equals(userId)));
            }
            // The lambda parameter type is written out because reversed() is chained, and Java
            // then cannot infer it. Points of 5, 12 and 0 end up in the order 12, 5, 0.
            activity.entries.sort(Comparator.comparingLong((LeaderboardAdapter.Entry entry) -> entry.points).reversed());
        }
        // The adapter receives the activity's own list object, so a later refill of entries is
        // visible to it.
        activity.adapter.items = activity.entries;
        activity.adapter.notifyDataSetChanged();

        boolean empty = activity.entries.isEmpty();
        // The loading bar is hidden on both success and failure.
        activity.loadingBar.setVisibility(View.GONE);
        activity.leaderboardList.setVisibility(empty ? View.GONE : View.VISIBLE);
        // One visibility value drives the empty text and the two views looked up by id, so they
        // always show or hide together, and always opposite to the list.
        int emptyState = empty ? View.VISIBLE : View.GONE;
        activity.emptyText.setVisibility(emptyState);
        activity.findViewById(2131296882).setVisibility(emptyState);
        activity.findViewById(2131296377).setVisibility(emptyState);
    }
}
