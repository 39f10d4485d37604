/*
 * Adds direct ByteBuffer writing to the base handler: a ByteBuffer passed through the generic
 * write overloads is routed to the ByteBuffer path, which converts it through the content writer
 * and calls writeInternal like the other paths. Buffer creation is delegated to the content
 * handler creator, and reads clear the thread's interrupt status when a channel was closed by
 * interruption.
 */
package jeus.io.impl;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedByInterruptException;

import jeus.io.handler.StreamContentHandlerCreator;
import jeus.io.handler.StreamContentReceiver;
import jeus.util.message.JeusMessage_Network;

public abstract class StreamHandlerImpl14 extends StreamHandlerImpl implements IStreamHandler14 {
    protected StreamHandlerImpl14(StreamContentReceiver listener, StreamContentHandlerCreator creator) {
        super(listener, creator);
    }

    public boolean write(ByteBuffer toBeWritten) throws IOException {
        return write(toBeWritten, null);
    }

    public boolean write(ByteBuffer toBeWritten, byte[] header) throws IOException {
        checkClosed();
        if (logger.isLoggable(JeusMessage_Network._102_LEVEL)) {
            logger.log(JeusMessage_Network._102_LEVEL, JeusMessage_Network._102, this);
        }
        // Same contract as the byte-array path: a null result skips writeInternal and reports
        // success.
        Object[] buffer = contentWriter.getBufferToBeWrite(toBeWritten, header);
        if (buffer != null) {
            return writeInternal(buffer);
        } else {
            return true;
        }
    }

    public ByteBuffer createByteBuffer(int size) {
        return creator.createByteBuffer(size);
    }

    @Override
    protected Object readMessage() throws Exception {
        try {
            return super.readMessage();
        } catch (ClosedByInterruptException ex) {
            // ClosedByInterruptException leaves the thread's interrupt status set;
            // Thread.interrupted() clears it before the exception is rethrown to the caller.
            Thread.interrupted();
            throw ex;
        }
    }

    @Override
    public boolean write(Object toBeWritten) throws IOException {
        // The instanceof check sends a ByteBuffer typed as Object to the ByteBuffer overload
        // instead of the base class's generic conversion.
        if (toBeWritten instanceof ByteBuffer) {
            return write((ByteBuffer) toBeWritten);
        } else {
            return super.write(toBeWritten);
        }
    }

    @Override
    public boolean write(Object toBeWritten, byte[] header) throws IOException {
        if (toBeWritten instanceof ByteBuffer) {
            return write((ByteBuffer)toBeWritten, header);
        } else {
            return super.write(toBeWritten, header);
        }
    }
}
