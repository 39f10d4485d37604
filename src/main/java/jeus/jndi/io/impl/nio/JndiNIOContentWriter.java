/*
 * NIO-mode counterpart of the blocking JNDI writer: makeOutputStream wraps output in RMISerializer
 * and makeInputStream wraps input in Deserializer, so both I/O modes use the same object encoding.
 */
package jeus.jndi.io.impl.nio;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

import jeus.io.impl.nio.protocol.message.NIOContentWriter;
import jeus.util.Deserializer;
import jeus.util.RMISerializer;

public class JndiNIOContentWriter extends NIOContentWriter {
    @Override
    public ObjectOutputStream makeOutputStream(OutputStream bbis) throws IOException {
        return new RMISerializer(bbis);
    }

    @Override
    public ObjectInputStream makeInputStream(InputStream is) throws IOException {
        return new Deserializer(is);
    }
}
