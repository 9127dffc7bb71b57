// Compile-only stand-in for an R8-merged helper class (key dispatch and emoji load callback, obfuscated name), reached by no job of this app.
package com.google.android.gms.internal.measurement;

import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import emoji.EmojiMetadata;
import keys.SuperKeyDispatcher;

public class g2_2 {
    public static boolean e(View root, KeyEvent event) {
        throw new UnsupportedOperationException();
    }

    public static boolean f(SuperKeyDispatcher component, View root, Window.Callback callback, KeyEvent event) {
        throw new UnsupportedOperationException();
    }

    public void j(Throwable error) {
        throw new UnsupportedOperationException();
    }

    public void k(EmojiMetadata metadata) {
        throw new UnsupportedOperationException();
    }
}
