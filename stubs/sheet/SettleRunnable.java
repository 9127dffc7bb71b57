// Compile-only stand-in for Material's side sheet settle runnable (renamed), reached by no job of this app.
package sheet;

public class SettleRunnable {
    public boolean isPosted;
    public Object behavior;
    public int targetState;

    public void continueSettling(int state) {
        throw new UnsupportedOperationException();
    }
}
