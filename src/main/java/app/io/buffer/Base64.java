/*
 * Holds the standard Base64 alphabet as a byte array, filled once when the class is loaded.
 */
package app.io.buffer;

import app.util.ActivityHelper;

public abstract class Base64 {
    public static final byte[] BASE64_ALPHABET;

    static {
        BASE64_ALPHABET = ActivityHelper.d("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").n;
        ActivityHelper.d("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
