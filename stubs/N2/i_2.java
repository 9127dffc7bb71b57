// Compile-only stand-in for a Kotlin string helper (obfuscated name), reached by no job of this app.
package N2;

public final class i_2 {
    /**
     * Throws for any input, where the library function returns its boolean.
     */
    public static boolean P(String text, String other) {
        throw new UnsupportedOperationException();
    }
}
