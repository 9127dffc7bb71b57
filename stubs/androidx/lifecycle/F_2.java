// Compile-only stand-in for androidx lifecycle's ReportFragment injector (obfuscated name), reached by no job of this app.
package androidx.lifecycle;

import android.app.Activity;

public final class F_2 {
    public static void b(Activity activity) {
        throw new UnsupportedOperationException();
    }
}
