/*
 * Reads one framed message from a socket in blocking mode. prepareForData or resetBufferInternal
 * sizes the NBIOBuffer to the expected length, and read() pulls bytes into it and records the read
 * time. setReadBufferState then hands the filled array to an in-memory stream, and the int,
 * byte-array and object readers all consume from that one stream in call order. The NBIOBuffer
 * starts with size zero, so until a size is set a read asks for zero bytes.
 */
package jeus.io.impl.blocking.protocol.message;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

import jeus.io.impl.StreamHandlerImpl;
import jeus.io.impl.blocking.util.ByteArrayInputStream;
import jeus.io.impl.blocking.util.NBIOBuffer;
import jeus.io.protocol.message.ContentBuffer;
import jeus.util.ObjectInputStreamWithLoader;

public class BlockingContentBuffer extends ContentBuffer {
    protected NBIOBuffer buffer;
    private DataInputStream is;
    protected ByteArrayInputStream arrayStream;

    private ClassLoader classloader;
    private final StreamHandlerImpl endpoint;

    public BlockingContentBuffer(StreamHandlerImpl endpoint, ClassLoader loader) throws IOException {
        this.endpoint = endpoint;
        classloader = loader;
        buffer = new NBIOBuffer(endpoint.getSocket().getInputStream(), 0);
        arrayStream = new ByteArrayInputStream();
        is = new DataInputStream(arrayStream);
    }

    /**
     * Returns the total bytes gathered so far, not the count from this call; one call may fill
     * only part of the array, so the caller compares the result with the expected length.
     */
    public int read() throws IOException {
        buffer.blockRead();
        // Updated only after blockRead returns; end of stream throws before this line.
        endpoint.setLastReadTime(System.currentTimeMillis());
        return buffer.position();
    }

    public byte[] readByteArrayFromBuffer(int appLength) {
        return arrayStream.getBytes(appLength);
    }

    /**
     * The object stream wraps the shared array stream and resolves classes through the loader
     * given to the constructor.
     */
    protected Object readObjectFromBuffer(int appLength) throws IOException, ClassNotFoundException {
        ObjectInputStream ois = new ObjectInputStreamWithLoader(arrayStream, classloader);

        return ois.readObject();
    }

    public int readIntFromBuffer() throws IOException {
        return is.readInt();
    }

    /**
     * Once this runs, the NBIOBuffer's array is gone, so a resize must come before the next read.
     */
    public void setReadBufferState() {
        arrayStream.setByteArray(buffer.getBytes());
        buffer.free();
    }

    protected void prepareForData(int length) {
        buffer.reset(length);
    }

    protected int position() {
        return buffer.position();
    }

    public void close() {
    }

    public byte[] readByteArrayFromBuffer(byte[] recvBuffer, int bufPosition, int appLength) {
        return arrayStream.getBytes(recvBuffer, bufPosition, appLength);
    }

    public void resetBufferInternal(int size) {
        buffer.reset(size);
    }
}
