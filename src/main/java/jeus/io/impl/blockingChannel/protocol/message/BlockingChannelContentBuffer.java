/*
 * Content buffer for blocking channels: it keeps NIOContentBuffer's message handling but reads
 * through a BlockingChannelInputStreamBuffer tied to the endpoint.
 */
package jeus.io.impl.blockingChannel.protocol.message;

import jeus.io.impl.StreamHandlerImpl;
import jeus.io.impl.blockingChannel.util.BlockingChannelInputStreamBuffer;
import jeus.io.impl.nio.protocol.message.NIOContentBuffer;

public class BlockingChannelContentBuffer extends NIOContentBuffer {
    public BlockingChannelContentBuffer(StreamHandlerImpl endpoint, ClassLoader loader) {
        super(loader, new BlockingChannelInputStreamBuffer(endpoint));
    }
}
