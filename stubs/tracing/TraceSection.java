// Compile-only stand-in for androidx tracing's holder class (renamed), reached by no job of this app.
package tracing;

public final class TraceSection {
    public static Object state;
}
