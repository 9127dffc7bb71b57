/*
 * Declares a write target: write receives a d_2 and a byte count, and close, unlike flush,
 * declares no IOException.
 */
package app.io.buffer;

import Y2.d_2;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public interface Sink extends Closeable, Flushable {
    @Override
    void close();

    @Override
    void flush() throws IOException;

    void write(d_2 source, long byteCount);
}
