// Compile-only stand-in for an R8-merged helper class (emoji load callback, obfuscated name), reached by no job of this app.
package com.google.android.gms.internal.measurement;

import emoji.EmojiMetadata;

public class g2_2 {
    public void j(Throwable error) {
        throw new UnsupportedOperationException();
    }

    public void k(EmojiMetadata metadata) {
        throw new UnsupportedOperationException();
    }
}
