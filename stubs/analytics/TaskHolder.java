// Compile-only stand-in for a library's pending-task holder (renamed), reached by no job of this app.
package analytics;

public class TaskHolder {
    public Task task;
    public Object pending;

    public static class Task {
        public Object host;

        /**
         * schedule always throws here, where the library method returns normally.
         */
        public void schedule() {
            throw new UnsupportedOperationException();
        }
    }
}
