/*
 * Buffer contract for received content. resetBuffer takes a content length, readBuffer returns a
 * boolean, and the read methods extract ints, objects or byte arrays. decreaseAppLength changes
 * the stored application length by a given size.
 */
package jeus.io.handler;

import java.io.IOException;

public interface StreamContentBuffer {
    void resetBuffer(int contentLength) throws IOException;
    boolean readBuffer() throws IOException;
    int readIntFromBuffer() throws IOException;
    Object readObjectFromBuffer() throws IOException, ClassNotFoundException;

    byte[] readByteArrayFromBuffer();
    byte[] readByteArrayFromBuffer(int appLength);
    byte[] readByteArrayFromBuffer(byte[] buf, int length);
    byte[] readByteArrayFromBuffer(byte[] buf, int offset, int length);
    void decreaseAppLength(int aSize);

    void close();
}
