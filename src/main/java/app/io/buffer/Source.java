/*
 * Declares a closeable input whose read takes a d_2 and a byte count and returns a long.
 */
package app.io.buffer;

import Y2.d_2;

import java.io.Closeable;

public interface Source extends Closeable {
    long read(d_2 sink, long byteCount);
}
