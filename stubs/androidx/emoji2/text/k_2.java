// Compile-only stand-in for emoji2's background loader callback (obfuscated name), reached by no job of this app.
package androidx.emoji2.text;

import com.google.android.gms.internal.measurement.g2_2;

import java.util.concurrent.ThreadPoolExecutor;

public class k_2 extends g2_2 {
    /**
     * The constructor always throws in this stub, so no instance exists, unlike the library class.
     */
    public k_2(g2_2 callback, ThreadPoolExecutor executor) {
        throw new UnsupportedOperationException();
    }
}
