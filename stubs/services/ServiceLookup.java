// Compile-only stand-in for androidx core's ContextCompat.getSystemService (renamed), reached by no job of this app.
package services;

import android.content.Context;

public final class ServiceLookup {
    public static <T> T getService(Context context, Class<T> type) {
        throw new UnsupportedOperationException();
    }
}
