// Compile-only stand-in for emoji2's MetadataRepoLoader (obfuscated name), reached by no job of this app.
package androidx.emoji2.text;

import com.google.android.gms.internal.measurement.g2_2;

public interface i_2 {
    void a(g2_2 callback);
}
