// Compile-only stand-in for emoji2's metadata list reader (renamed), reached by no job of this app.
package metadata;

import java.nio.ByteBuffer;

public class MetadataTable {
    public static MetadataTable read(ByteBuffer buffer) {
        throw new UnsupportedOperationException();
    }
}
