/*
 * Watches connectivity broadcasts for one activity. On every broadcast with no connected network
 * it sets the offline flag and shows a long toast. On the first connected broadcast after that, it
 * clears the flag and runs the callback once. It keeps the last toast so NetworkReceiverAction can
 * withdraw it.
 */
package network;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.pelsania.quizo.R;

/**
 * Follows the connectivity broadcasts: a lost connection is told to the user, and when it comes
 * back the callback runs.
 */
public final class NetworkReceiver extends BroadcastReceiver {
    public final Activity activity;
    public final Runnable callback;
    /**
     * Starts false, so a connected broadcast before any loss never runs the callback.
     */
    public boolean offline;
    /**
     * Only the newest toast is kept; each lost broadcast replaces it.
     */
    public Toast notice;

    public NetworkReceiver(Activity activity, Runnable callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network, which is treated the
        // same as not connected.
        if (network == null || !network.isConnected()) {
            offline = true;
            notice = Toast.makeText(activity, R.string.no_connection, Toast.LENGTH_LONG);
            notice.show();
        } else if (offline) {
            offline = false;
            callback.run();
        }
    }
}
