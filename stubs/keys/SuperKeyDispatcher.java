// Compile-only stand-in for androidx core's KeyEventDispatcher.Component (renamed), reached by no job of this app.
package keys;

import android.view.KeyEvent;

public interface SuperKeyDispatcher {
    boolean superDispatchKeyEvent(KeyEvent event);
}
