/*
 * Prepares outgoing data. getBufferToBeWrite turns a message, ByteBuffer or byte range, each with
 * a piggyback array, into an Object array. canWriteAsByte and getBufferAsByte give a byte-array
 * iteration path, and piggyback objects get the same test-and-get pair. makeOutputStream and
 * makeInputStream wrap plain streams as object streams.
 */
package jeus.io.handler;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public interface StreamContentWriter {
    public boolean canWriteAsByte(Object data);
    public ByteArrayIterator getBufferAsByte(Object data, byte [] pgBuf) throws IOException;
    public boolean canWritePiggybackDataAsByte(Object pgObj);
    public byte [] getPiggybackDataBuffer(Object pgObj) throws IOException;
    public Object[] getBufferToBeWrite(Object message, byte [] pgBuf) throws IOException;
    public Object[] getBufferToBeWrite(ByteBuffer buf, byte[] pgBuf) throws IOException;
    public Object[] getBufferToBeWrite(byte[] buf, int offset, int length, byte[] pgBuf) throws IOException;
    public ObjectOutputStream makeOutputStream(OutputStream os) throws IOException;
    public ObjectInputStream makeInputStream(InputStream is) throws IOException;
    public void close();

}
