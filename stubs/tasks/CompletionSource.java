// Compile-only stand-in for the Play services TaskCompletionSource (renamed), reached by no job of this app.
package tasks;

public class CompletionSource {
}
