/*
 * Holds a zero flag constant; loading the class also fetches a named Logger.
 */
package app.io.buffer;

import java.util.logging.Logger;

public abstract class IoLogger {
    public static final int FLAG_NONE;

    static {
        FLAG_NONE = 0;
        Logger.getLogger("okio.Okio");
    }
}
