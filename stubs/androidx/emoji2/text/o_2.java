// Compile-only stand-in for emoji2's FontRequestMetadataLoader (obfuscated name), reached by no job of this app.
package androidx.emoji2.text;

import android.content.Context;

import androidx.core.provider.FontsContractCompat;

import com.google.android.gms.internal.measurement.g2_2;

import java.util.concurrent.Executor;

/**
 * All three methods throw UnsupportedOperationException in this stub, so nothing is ever loaded,
 * unlike the library loader, which returns results through its callback.
 */
public class o_2 implements i_2 {
    public Context a;
    public final Object d = new Object();
    public Executor f;
    public g2_2 h;

    @Override
    public void a(g2_2 callback) {
        throw new UnsupportedOperationException();
    }

    public void b() {
        throw new UnsupportedOperationException();
    }

    public FontsContractCompat.FontInfo c() {
        throw new UnsupportedOperationException();
    }
}
