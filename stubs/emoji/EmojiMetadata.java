// Compile-only stand-in for emoji2's MetadataRepo (renamed), reached by no job of this app.
package emoji;

import android.graphics.Typeface;

import metadata.MetadataTable;

public class EmojiMetadata {
    public EmojiMetadata(Typeface typeface, MetadataTable table) {
        throw new UnsupportedOperationException();
    }
}
