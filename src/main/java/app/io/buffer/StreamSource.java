/*
 * Adapts a byte input to Source in one of two modes, fixed by the constructor used. Mode 0 wraps
 * another StreamSource and brackets each read and close with the n_2's enter() and N(), letting O
 * replace the outcome with its own exception. Mode 1 calls J() on the n_2 and then reads from an
 * InputStream straight into a j_2 segment taken from the sink. Any Throwable leaving read or close
 * is rethrown unchanged through sneakyThrow.
 */
package app.io.buffer;

import Y2.d_2;
import Y2.j_2;
import Y2.k_2;
import Y2.n_2;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public final class StreamSource implements Source {
    /**
     * 0 when source is a StreamSource and 1 when it is an InputStream; read, close and toString
     * cast source by this value.
     */
    public final int mode;
    public final n_2 timeout;
    public final Closeable source;

    public StreamSource(n_2 timeout, StreamSource source) {
        this.mode = 0;
        this.source = source;
        this.timeout = timeout;
    }

    @Override // app.io.buffer.Source
    public final long read(d_2 sink, long byteCount) {
        try {
            switch (this.mode) {
                case 0: {
                    StreamSource upstream = (StreamSource) this.source;
                    n_2 timeout = this.timeout;
                    long result;
                    timeout.enter();
                    try {
                        try {
                            // lets the undeclared IOException be caught below
                            if (false) {
                                throw (IOException) null;
                            }
                            // enter() starts the timeout above; N() runs on every exit, whether
                            // the call succeeds or throws. An IOException is replaced by O(e) when
                            // N() returns true.
                            result = upstream.read(sink, byteCount);
                        } catch (IOException e) {
                            throw timeout.N() ? timeout.O(e) : e;
                        }
                    } catch (Throwable e) {
                        // The exception thrown from the IOException handler above also lands here,
                        // so on that path N() runs a second time and its result is ignored.
                        timeout.N();
                        throw e;
                    }
                    // A read that returned normally is still discarded when N() reports true, and
                    // O(null) is thrown instead.
                    if (timeout.N()) {
                        throw timeout.O(null);
                    }
                    return result;
                }
                default: {
                    InputStream inputStream = (InputStream) this.source;
                    n_2 timeout = this.timeout;
                    // A zero count returns before the n_2 or the stream is touched, and a negative
                    // one is rejected.
                    if (byteCount == 0L) {
                        return 0L;
                    }
                    if (byteCount < 0L) {
                        throw new IllegalArgumentException("byteCount < 0: " + byteCount);
                    }
                    try {
                        timeout.J();
                        j_2 segment = sink.J(1);
                        // The stream writes into segment.a from offset c, and the length is capped
                        // so c never passes 8192: c = 8000 and byteCount = 1000 give min(1000,
                        // 192) = 192. The cap also keeps the int cast in range.
                        int read = inputStream.read(segment.a, segment.c, (int) Math.min(byteCount, 8192 - segment.c));
                        if (read == -1) {
                            // At end of stream, when the segment's b equals its c, sink.n is set
                            // to segment.a() and the segment is passed to k_2.a before -1 is
                            // returned.
                            if (segment.b == segment.c) {
                                sink.n = segment.a();
                                k_2.a(segment);
                            }
                            return -1L;
                        }
                        // The segment's c and sink.o both grow by the count read, and that same
                        // count is returned.
                        segment.c += read;
                        sink.o += read;
                        return read;
                    } catch (AssertionError e2) {
                        // triggers IoLogger's static initialisation
                        int flag = IoLogger.FLAG_NONE;
                        boolean socketNameFailed = false;
                        if (e2.getCause() != null) {
                            String message = e2.getMessage();
                            // Only an AssertionError that has a cause and whose message passes
                            // N2.i_2.P with "getsockname failed" becomes an IOException; every
                            // other one is rethrown as it is.
                            if (message != null && N2.i_2.P(message, "getsockname failed")) {
                                socketNameFailed = true;
                            }
                        }
                        if (socketNameFailed) {
                            throw new IOException(e2);
                        }
                        throw e2;
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // app.io.buffer.Source, java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        try {
            switch (this.mode) {
                case 0: {
                    StreamSource upstream = (StreamSource) this.source;
                    n_2 timeout = this.timeout;
                    // This follows the same enter()/N()/O pattern as read, applied to close.
                    timeout.enter();
                    try {
                        try {
                            // lets the undeclared IOException be caught below
                            if (false) {
                                throw (IOException) null;
                            }
                            upstream.close();
                        } catch (IOException e) {
                            throw timeout.N() ? timeout.O(e) : e;
                        }
                    } catch (Throwable e) {
                        timeout.N();
                        throw e;
                    }
                    if (timeout.N()) {
                        throw timeout.O(null);
                    }
                    return;
                }
                default:
                    ((InputStream) this.source).close();
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 0:
                // Mode 0 shows AsyncTimeout.source(...) and mode 1 shows source(...), each
                // wrapping the inner object's own toString.
                return "AsyncTimeout.source(" + ((StreamSource) this.source) + ")";
            default:
                return "source(" + ((InputStream) this.source) + ")";
        }
    }

    /**
     * Selects mode 1; the constructor that takes an upstream StreamSource selects mode 0, and the
     * two take their parameters in opposite order.
     */
    public StreamSource(InputStream inputStream, n_2 timeout) {
        this.mode = 1;
        this.source = inputStream;
        this.timeout = timeout;
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call, so callers can write throw
        // sneakyThrow(t) without a throws clause; the method always throws, so it never returns a
        // value.
        throw (T) thrown;
    }
}
