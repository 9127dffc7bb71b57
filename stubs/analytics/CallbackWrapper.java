// Compile-only stand-in for a library's callback wrapper (renamed), reached by no job of this app.
package analytics;

import java.util.concurrent.ExecutorService;

public class CallbackWrapper {
    public Target target;

    public static class Target {
        public ExecutorService executor;
    }
}
