// Compile-only stand-in for a library's R8-merged runnable (renamed), reached by no job of this app.
package analytics;

public final class IndexedRunnable implements Runnable {
    /**
     * The constructor always throws in this stub, so no instance can be built, unlike the library
     * class.
     */
    public IndexedRunnable(int id, Object target) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
