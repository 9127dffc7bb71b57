// Compile-only stand-in for androidx core's TypefaceCompatUtil.mmap (renamed), reached by no job of this app.
package fontio;

import android.content.Context;
import android.net.Uri;

import java.nio.ByteBuffer;

public final class FontFileMapper {
    public static ByteBuffer map(Context context, Uri uri) {
        throw new UnsupportedOperationException();
    }
}
