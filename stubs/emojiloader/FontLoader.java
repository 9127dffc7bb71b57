// Compile-only stand-in for emoji2's background default loader (renamed), reached by no job of this app.
package emojiloader;

import android.content.Context;

public class FontLoader {
    public Context context;
}
