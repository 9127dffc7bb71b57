/*
 * Withdraws the no-connection toast of a NetworkReceiver, for any mode passed.
 */
package network;

/**
 * Mode 1: the screen of the receiver is paused, so its no-connection notice is withdrawn.
 */
public final class NetworkReceiverAction implements Runnable {
    public final NetworkReceiver receiver;
    public final int mode;

    public NetworkReceiverAction(NetworkReceiver receiver, int mode) {
        this.receiver = receiver;
        this.mode = mode;
    }

    @Override
    public void run() {
        // The null check and reset make a second run do nothing, and they skip receivers that
        // never showed a toast.
        if (receiver.notice != null) {
            receiver.notice.cancel();
            receiver.notice = null;
        }
    }
}
