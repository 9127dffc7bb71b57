// Compile-only stand-in for emoji2's EmojiCompat.Config (obfuscated name), reached by no job of this app.
package androidx.emoji2.text;

public class g {
    public i_2 b;
}
