/*
 * Blocking-mode content buffer for JNDI messages: readObjectFromBuffer builds a Deserializer over
 * the inherited arrayStream and reads one object from it.
 */
package jeus.jndi.io.impl.blocking;

import java.io.IOException;
import java.io.ObjectInputStream;

import jeus.io.impl.StreamHandlerImpl;
import jeus.io.impl.blocking.protocol.message.BlockingContentBuffer;
import jeus.util.Deserializer;

public class JndiBlockingContentBuffer extends BlockingContentBuffer {

    public JndiBlockingContentBuffer(StreamHandlerImpl streamHandler) throws IOException {
        // The second base-class argument is passed as null.
        super(streamHandler, null);
    }

    @Override
    protected Object readObjectFromBuffer(int appLength) throws IOException, ClassNotFoundException {
        ObjectInputStream ois = new Deserializer(arrayStream, true);
        return ois.readObject();
    }
}
