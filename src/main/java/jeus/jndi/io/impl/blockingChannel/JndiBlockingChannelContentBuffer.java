/*
 * Reuses the NIO JNDI buffer's object reading over a blocking channel by giving it a
 * BlockingChannelInputStreamBuffer built from the endpoint, with a null class loader.
 */
package jeus.jndi.io.impl.blockingChannel;

import jeus.io.impl.StreamHandlerImpl;
import jeus.io.impl.blockingChannel.util.BlockingChannelInputStreamBuffer;
import jeus.jndi.io.impl.nio.JndiNIOContentBuffer;

public class JndiBlockingChannelContentBuffer extends JndiNIOContentBuffer {
    public JndiBlockingChannelContentBuffer(StreamHandlerImpl endpoint) {
        super(null, new BlockingChannelInputStreamBuffer(endpoint));
    }
}
