// Compile-only stand-in for androidx core's TypefaceCompat implementation (renamed), reached by no job of this app.
package typeface;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat;

public class TypefaceFactory {
    public static TypefaceFactory impl;

    public Typeface create(Context context, FontsContractCompat.FontInfo[] fonts, int style) {
        throw new UnsupportedOperationException();
    }
}
