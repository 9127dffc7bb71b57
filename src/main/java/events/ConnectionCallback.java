/*
 * Reloads the leaderboard when run, which suits it as the Runnable a NetworkReceiver calls once
 * connectivity returns after a loss.
 */
package events;

import com.pelsania.quizo.activities.user.system.LeaderBoardActivity;

/**
 * Run when the connection comes back. Mode 26: the leaderboard loads again.
 */
public final class ConnectionCallback implements Runnable {
    public final int mode;
    public final LeaderBoardActivity activity;

    public ConnectionCallback(int mode, LeaderBoardActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadLeaderboard();
    }
}
