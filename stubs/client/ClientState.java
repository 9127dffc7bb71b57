// Compile-only stand-in for a library's client state (renamed), reached by no job of this app.
package client;

public class ClientState {
    public boolean stopped;
    public boolean closed;
}
