/*
 * Connects two handlers inside one process: each handler holds its peer in opposite, and every
 * write hands data straight to the peer's listener on the calling thread instead of sending it
 * through a socket. Byte arrays and headers are copied first, so the receiver never shares the
 * writer's arrays. Objects are serialized with this side's contentWriter and rebuilt with the
 * peer's, so the receiver gets its own object graph. setLocalStreamHandler must be called before
 * any write or close, because opposite is dereferenced unchecked. Closing one side closes both.
 */
package jeus.io.impl.local;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.nio.ByteBuffer;

import jeus.io.handler.StreamContentHandlerCreator;
import jeus.io.handler.StreamContentReceiver;
import jeus.io.impl.StreamHandlerImpl;
import jeus.util.message.JeusMessage_Network;

public class LocalStreamHandlerImpl extends StreamHandlerImpl {
    /**
     * Peer whose listener receives everything this handler writes; null until
     * setLocalStreamHandler is called.
     */
    protected LocalStreamHandlerImpl opposite;

    public LocalStreamHandlerImpl(StreamContentReceiver myObjectReceiver, StreamContentHandlerCreator creator, Object stream) {
        super(myObjectReceiver, creator);
    }

    @Override
    protected int getSelectorType() {
        return 4;
    }

    @Override
    public boolean writeInternal(Object[] buffer) throws IOException {
        throw new RuntimeException();
    }

    @Override
    public boolean write(byte[] bytes) throws IOException {
        byte[] clone = new byte[bytes.length];
        System.arraycopy(bytes, 0, clone, 0, bytes.length);
        // Delivery is synchronous, so lastWriteTime is updated only after the peer's receiver
        // returns without throwing.
        opposite.listener.receiveContent(clone, this, null);
        lastWriteTime = System.currentTimeMillis();
        return true;
    }

    @Override
    public boolean write(byte[] bytes, byte[] header) throws IOException {
        byte[] clone = new byte[bytes.length];
        System.arraycopy(bytes, 0, clone, 0, bytes.length);

        byte[] headerClone = new byte[header.length];
        System.arraycopy(header, 0, headerClone, 0, header.length);

        opposite.listener.receiveContent(clone, this, headerClone);
        lastWriteTime = System.currentTimeMillis();
        return true;
    }

    @Override
    public boolean write(byte[] bytes, int offset, int length) throws IOException {
        // Copies just the slice: offset 2 and length 3 on a 10-byte array yields a 3-byte array
        // holding bytes 2 to 4.
        byte[] clone = new byte[length];
        System.arraycopy(bytes, offset, clone, 0, length);
        opposite.listener.receiveContent(clone, this, null);
        lastWriteTime = System.currentTimeMillis();
        return true;
    }

    @Override
    public boolean write(byte[] bytes, int offset, int length, byte[] header) throws IOException {
        byte[] clone = new byte[length];
        System.arraycopy(bytes, offset, clone, 0, length);

        byte[] headerClone = new byte[header.length];
        System.arraycopy(header, 0, headerClone, 0, header.length);

        opposite.listener.receiveContent(clone, this, headerClone);
        lastWriteTime = System.currentTimeMillis();
        return true;
    }

    @Override
    public void close(Exception ex) {
        // The compareAndSet makes close idempotent and ends the mutual recursion: this side is
        // marked closed before opposite.close runs, so the peer's call back into this handler
        // returns at once.
        if (!closed.compareAndSet(false, true))
            return;

        if (ex != null) {
            try {
                listener.receiveException(ex, this);
            } catch(Exception ex1) {
                if(logger.isLoggable(JeusMessage_Network._125_LEVEL))
                    logger.log(JeusMessage_Network._125_LEVEL, JeusMessage_Network._125, listener, ex);
            }
        }

        // The same exception goes to the peer, so its listener is told the cause as well.
        opposite.close(ex);
        contentWriter.close();
    }

    @Override
    public boolean write(Object toBeWritten) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream os = contentWriter.makeOutputStream(baos);
        os.writeObject(toBeWritten);
        try {
            // Writing and reading back through a byte array yields a fresh copy built by the
            // peer's input stream; a ClassNotFoundException is wrapped in an IOException to fit
            // the signature.
            Object obj = opposite.contentWriter.makeInputStream(new ByteArrayInputStream(baos.toByteArray())).readObject();
            opposite.listener.receiveContent(obj, this, null);
        } catch (ClassNotFoundException e) {
            IOException ex = new IOException();
            ex.initCause(e);
            throw ex;
        }
        return true;
    }

    @Override
    public boolean write(Object toBeWritten, byte[] header) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream os = contentWriter.makeOutputStream(baos);
        os.writeObject(toBeWritten);
        try {
            Object obj = opposite.contentWriter.makeInputStream(new ByteArrayInputStream(baos.toByteArray())).readObject();

            byte[] headerClone = new byte[header.length];
            System.arraycopy(header, 0, headerClone, 0, header.length);

            opposite.listener.receiveContent(obj, this, headerClone);
        } catch (ClassNotFoundException e) {
            IOException ex = new IOException();
            ex.initCause(e);
            throw ex;
        }
        return true;
    }

    public boolean write(ByteBuffer toBeWritten) throws IOException {
        // flip makes the written bytes readable from index 0, then position 8 skips the first 8
        // bytes; with 20 bytes written the clone holds 12. Fewer than 8 bytes makes position throw
        // IllegalArgumentException, and the buffer is left fully read.
        toBeWritten.flip();
        toBeWritten.position(8);
        byte[] clone = new byte[toBeWritten.remaining()];
        toBeWritten.get(clone);

        opposite.listener.receiveContent(clone, this, null);
        return true;
    }

    public boolean write(ByteBuffer toBeWritten, byte[] header) throws IOException {
        toBeWritten.flip();
        toBeWritten.position(8);
        byte[] clone = new byte[toBeWritten.remaining()];
        toBeWritten.get(clone);

        byte[] headerClone = new byte[header.length];
        System.arraycopy(header, 0, headerClone, 0, header.length);

        opposite.listener.receiveContent(clone, this, headerClone);

        return true;
    }


    @Override
    public Object getWriteLock() {
        // The handler itself serves as the lock object.
        return this;
    }

    public void setLocalStreamHandler(LocalStreamHandlerImpl endpoint) {
        this.opposite = endpoint;
    }

    public StreamContentReceiver getContentReceiver() {
        return listener;
    }
}
