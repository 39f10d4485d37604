/*
 * Supplies channel reads to the inherited NIO input-buffer logic for an endpoint whose channel
 * blocks. The protected size constructor lets subclasses choose the buffer size.
 */
package jeus.io.impl.blockingChannel.util;

import java.io.IOException;
import java.nio.ByteBuffer;

import jeus.io.impl.StreamHandlerImpl;
import jeus.io.impl.nio.util.ChannelInputStreamBuffer;

public class BlockingChannelInputStreamBuffer extends ChannelInputStreamBuffer {

    public BlockingChannelInputStreamBuffer(StreamHandlerImpl endpoint) {
        super(endpoint);
    }

    protected BlockingChannelInputStreamBuffer(StreamHandlerImpl endpoint, int size) {
        super(endpoint, size);
    }

    protected int readBuffer(ByteBuffer inBuffer) throws IOException {
        // read the data from the channel
        int numBytes = channel.read(inBuffer);
        // A negative count means the peer closed. The endpoint gets a "disconnected" exception,
        // and the negative count is still returned to the caller.
        if (numBytes < 0) {
            endpoint.reportException(new IOException("disconnected"));
            return numBytes;
        }
        return numBytes;
    }

}
