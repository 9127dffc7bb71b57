/*
 * Abstract base activity that exposes its back-press dispatcher through a final accessor that
 * subclasses cannot override.
 */
package base;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;

/**
 * The base activity of the app's screens.
 */
public abstract class QuizHost extends AppCompatActivity {

    public final OnBackPressedDispatcher getBackDispatcher() {
        return getOnBackPressedDispatcher();
    }
}
