// Compile-only stand-in for okio's ByteString factory (obfuscated name), reached by no job of this app.
package app.util;

import java.nio.charset.StandardCharsets;

public final class ActivityHelper {
    public static Bytes d(String text) {
        return new Bytes(text.getBytes(StandardCharsets.UTF_8));
    }

    public static final class Bytes {
        public final byte[] n;

        Bytes(byte[] n) {
            this.n = n;
        }
    }
}
