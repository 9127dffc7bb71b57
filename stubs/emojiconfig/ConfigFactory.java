// Compile-only stand-in for emoji2's DefaultEmojiCompatConfig factory (renamed), reached by no job of this app.
package emojiconfig;

import android.content.Context;

public final class ConfigFactory {
    public static androidx.emoji2.text.g create(Context context) {
        throw new UnsupportedOperationException();
    }
}
