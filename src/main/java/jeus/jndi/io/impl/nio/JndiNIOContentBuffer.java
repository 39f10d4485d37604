/*
 * NIO content buffer for JNDI messages: readObjectFromBuffer asks the inherited inputStreamBuffer
 * for an input stream for appLength and decodes one object from it with a Deserializer.
 */
package jeus.jndi.io.impl.nio;

import java.io.IOException;
import java.io.ObjectInputStream;

import jeus.io.impl.StreamHandlerImpl;
import jeus.io.impl.nio.protocol.message.NIOContentBuffer;
import jeus.io.impl.nio.util.ChannelInputStreamBuffer;
import jeus.util.Deserializer;

public class JndiNIOContentBuffer extends NIOContentBuffer {
    public JndiNIOContentBuffer(StreamHandlerImpl streamHandlerChannel) {
        super(streamHandlerChannel, null);
    }

    /**
     * Lets subclasses supply their own loader and stream buffer. The blocking-channel buffer
     * passes a null loader and a channel stream buffer here.
     */
    protected JndiNIOContentBuffer(ClassLoader loader, ChannelInputStreamBuffer isb) {
        super(loader, isb);
    }

    @Override
    protected Object readObjectFromBuffer(int appLength) throws IOException, ClassNotFoundException {
        ObjectInputStream ois = new Deserializer(inputStreamBuffer.getInputStream(appLength), true);
        return ois.readObject();
    }
}
