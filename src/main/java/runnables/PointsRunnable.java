/*
 * Puts the history screen's total and list on screen; it touches views, so it must run on the main
 * thread.
 */
package runnables;

import com.pelsania.quizo.R;
import com.pelsania.quizo.activities.user.system.HistoryActivity;

import adapters.HistoryAdapter;

/**
 * Mode 1: shows the history's total points and its sorted attempts.
 */
public final class PointsRunnable implements Runnable {
    public final HistoryActivity activity;
    public final long sum;
    public final int mode;

    public PointsRunnable(HistoryActivity activity, long sum, int mode) {
        this.activity = activity;
        this.sum = sum;
        this.mode = mode;
    }

    @Override
    public void run() {
        // The precomputed sum is formatted into history_total_points; this runnable does no adding
        // itself.
        activity.statusText.setText(activity.getString(R.string.history_total_points, sum));
        // A new HistoryAdapter is built over historyItems on each run, so it shows that list as it
        // is at this moment.
        activity.historyList.setAdapter(new HistoryAdapter(activity.historyItems));
    }
}
