/*
 * Marks a Sink that is also a java.nio WritableByteChannel.
 */
package app.io.buffer;

import java.nio.channels.WritableByteChannel;

public interface BufferedSink extends Sink, WritableByteChannel {
}
