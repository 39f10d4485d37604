/*
 * Connection variant picked when SINGLE_THREAD_CLIENT is false. It keeps one object output stream
 * and one object input stream per connection without resetting them between calls. The release
 * methods drop them, so the next get call builds fresh streams over the same buffers.
 */
package jeus.rmi.impl.transport.net;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import jeus.net.SocketStream;
import jeus.rmi.impl.server.MarshalInputStream;
import jeus.rmi.impl.server.MarshalOutputStream;
import jeus.util.JeusException;

public class MultiThreadAccessJeusConnection extends JeusConnection {

    public MultiThreadAccessJeusConnection(SocketStream socektStream) {
        super(socektStream);
    }

    /*
     * Reuses the existing ObjectOutputStream without resetting it;
     * it is dropped only by releaseOutputStream().
     */
    @Override
    public ObjectOutput getObjectOutput() throws IOException {
        if (oos == null) {
            oos = new MarshalOutputStream(baos);
        }
        return oos;
    }

    @Override
    public ObjectInput getObjectInput(ClassLoader _cl) throws IOException {
        // Reading still requires setByteArrayInputStream first, the same rule as the parent class.
        if (bais == null)
            throw new JeusException(" set ByteArrayInputStream before get ObjectInput");

        if (ois == null) {
            // The class loader argument is not used; the stream is created once without it and
            // reused until released.
            ois = new MarshalInputStream(bais);
        }
        return ois;
    }

    @Override
    public void releaseInputStream() throws IOException {
        // Setting ois to null makes the next getObjectInput build a new MarshalInputStream.
        ois = null;
    }

    @Override
    public void releaseOutputStream() throws IOException {
        oos = null;
    }
}
