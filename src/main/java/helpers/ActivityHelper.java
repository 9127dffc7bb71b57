/*
 * Static helpers shared by the screens: a click sound, the window's navigation bar colour and one
 * lazily built user database.
 */
package helpers;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

import androidx.core.content.ContextCompat;
import androidx.room.Room;

import com.pelsania.quizo.R;
import com.pelsania.quizo.databases.UserDatabase;

public final class ActivityHelper {
    /**
     * Built on first request and then reused by every caller for the life of the process.
     */
    private static UserDatabase userDatabase;

    private ActivityHelper() {
    }

    /**
     * The click feedback of every button: the system's key click sound.
     */
    public static void clickFeedback(Context context) {
        // A null AudioManager is skipped, so a click then makes no sound instead of throwing.
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK);
        }
    }

    /**
     * Being synchronized means two threads asking at the same time cannot both see null and build
     * two databases.
     */
    public static synchronized UserDatabase getUserDatabase(Context context) {
        if (userDatabase == null) {
            // The application context is used so the database does not keep the calling activity
            // alive.
            userDatabase = Room.databaseBuilder(context.getApplicationContext(), UserDatabase.class, "user_database").build();
        }
        return userDatabase;
    }

    /**
     * Gives the window the app's navigation bar colour again.
     */
    public static void configureWindow(Activity activity) {
        activity.getWindow().setNavigationBarColor(ContextCompat.getColor(activity, R.color.nav_bar_background));
    }
}
