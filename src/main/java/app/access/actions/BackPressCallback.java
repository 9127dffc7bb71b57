/*
 * Back callback whose handler does nothing, so while it is enabled and registered, back presses
 * are consumed and the screen stays.
 */
package app.access.actions;

import androidx.activity.OnBackPressedCallback;

/**
 * A back callback that swallows back: the home screen after login (mode 7) and a registration
 * screen while it hands over (modes 2 and 6) must not fall back to the screen before.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final int mode;

    public BackPressCallback(int mode, boolean enabled) {
        super(enabled);
        this.mode = mode;
    }

    @Override
    public void handleOnBackPressed() {
    }
}
