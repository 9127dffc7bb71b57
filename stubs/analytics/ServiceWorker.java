// Compile-only stand-in for a library's background worker (renamed), reached by no job of this app.
package analytics;

public class ServiceWorker {
    /**
     * start always throws here, where the library method returns normally.
     */
    public void start() {
        throw new UnsupportedOperationException();
    }
}
