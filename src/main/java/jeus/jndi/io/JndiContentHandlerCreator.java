/*
 * Factory that picks the JNDI content buffer and content writer for a stream endpoint from a
 * numeric selector type. Type 1 gives the NIO buffer and writer, and type 2 gives the blocking
 * pair. Type 3 pairs a blocking-channel buffer with the NIO writer. Any other buffer type throws.
 */
package jeus.jndi.io;

import java.io.IOException;
import java.nio.ByteBuffer;

import jeus.io.handler.StreamContentBuffer;
import jeus.io.handler.StreamContentWriter;
import jeus.io.impl.StreamHandlerImpl;
import jeus.io.protocol.message.ContentHandlerCreator;
import jeus.jndi.io.impl.blocking.JndiBlockingContentBuffer;
import jeus.jndi.io.impl.blocking.JndiBlockingContentWriter;
import jeus.jndi.io.impl.blockingChannel.JndiBlockingChannelContentBuffer;
import jeus.jndi.io.impl.nio.JndiNIOContentBuffer;
import jeus.jndi.io.impl.nio.JndiNIOContentWriter;
import jeus.util.JeusRuntimeException;

public class JndiContentHandlerCreator extends ContentHandlerCreator {
    @Override
    public StreamContentBuffer createContentBuffer(int selectorType, StreamHandlerImpl endpoint)
            throws IOException {

        switch (selectorType) {
            case 1:
                return new JndiNIOContentBuffer(endpoint);
            case 2:
                return new JndiBlockingContentBuffer(endpoint);
            case 3:
                return new JndiBlockingChannelContentBuffer(endpoint);
        }

        // Reached for any selector type outside 1 to 3. Type 4 has a writer below but no buffer
        // here.
        throw new RuntimeException("no");
    }

    @Override
    protected StreamContentWriter createContentWriterInternal(int selectorType, StreamHandlerImpl endpoint) {
        // Types 1, 3 and 4 share the NIO writer, so only type 2 needs the blocking writer. Any
        // other type throws JeusRuntimeException, not the plain RuntimeException used for buffers.
        switch (selectorType) {
            case 1:
            case 4:
            case 3:
                return new JndiNIOContentWriter();
            case 2:
                return new JndiBlockingContentWriter();
        }
        throw new JeusRuntimeException("no");
    }

    @Override
    public ByteBuffer createByteBuffer(int size) {
        return null;
    }
}
