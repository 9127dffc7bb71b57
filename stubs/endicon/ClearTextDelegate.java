// Compile-only stand-in for Material's clear-text end icon delegate (renamed), reached by no job of this app.
package endicon;

public class ClearTextDelegate {
    public void setIconVisible(boolean visible) {
        throw new UnsupportedOperationException();
    }
}
