/*
 * Extends the local handler so that ByteBuffer arguments given to the object-typed writes take the
 * buffer path instead of being serialized. When a header is supplied, the buffer path skips the
 * header length plus 12 bytes before the payload. The peer is reached through getContentReceiver.
 */
package jeus.io.impl.local;

import java.io.IOException;
import java.nio.ByteBuffer;

import jeus.io.handler.StreamContentHandlerCreator;
import jeus.io.handler.StreamContentReceiver;
import jeus.io.impl.IStreamHandler14;

public class LocalStreamHandlerImpl14 extends LocalStreamHandlerImpl implements IStreamHandler14 {

    public LocalStreamHandlerImpl14(StreamContentReceiver myObjectReceiver, StreamContentHandlerCreator creator, Object stream) {
        super(myObjectReceiver, creator, stream);

    }

    @Override
    public boolean write(Object toBeWritten) throws IOException {
        // Checked first, since a ByteBuffer would otherwise be serialized as an object.
        if( toBeWritten instanceof ByteBuffer )
            return write((ByteBuffer)toBeWritten);
        return super.write(toBeWritten);
    }

    @Override
    public boolean write(Object toBeWritten, byte[] header) throws IOException {
        if( toBeWritten instanceof ByteBuffer )
            return write((ByteBuffer)toBeWritten, header);
        return super.write(toBeWritten, header);
    }    
    
    @Override
    public boolean write(ByteBuffer toBeWritten) throws IOException {
        toBeWritten.flip();
        toBeWritten.position(8);
        byte[] clone = new byte[toBeWritten.remaining()];
        toBeWritten.get(clone);

        opposite.getContentReceiver().receiveContent(clone, this, null);
        return true;
    }

    @Override
    public boolean write(ByteBuffer toBeWritten, byte[] header) throws IOException {
        toBeWritten.flip();
        int headerLen = 0;
        if( header != null )
            headerLen = header.length;
                    
        // Payload starts after the header length plus 4 plus 8 bytes: a 6-byte header gives
        // position 18, a null header gives 12.
        int reserved = headerLen + 4 + 8; 
        toBeWritten.position(reserved);
        byte[] clone = new byte[toBeWritten.remaining()];
        toBeWritten.get(clone);

        // A null header is passed on as null rather than copied.
        byte[] headerClone = null;
        if (header != null) {
            headerClone = new byte[headerLen];
            System.arraycopy(header, 0, headerClone, 0, headerLen);
        }

        opposite.getContentReceiver().receiveContent(clone, this, headerClone);

        return true;
    }
    
    public ByteBuffer createByteBuffer(int size) {
        return creator.createByteBuffer(size);
    }
}
