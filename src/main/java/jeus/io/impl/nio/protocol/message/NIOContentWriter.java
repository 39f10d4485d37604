/*
 * Builds framed ByteBuffers for sending. The first four bytes hold a magic marker, chosen by
 * payload kind (serialized object or raw bytes) and by whether a header is present. An int body
 * length sits at offset 4, followed optionally by an int header length and the header bytes, then
 * the payload. Three overloads take a serialized object, an already filled ByteBuffer, or a
 * byte-array slice, and each returns a one-element ByteBuffer array ready to write.
 * makeInputStream gives the matching deserializing stream with the configured class loader.
 */
package jeus.io.impl.nio.protocol.message;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

import jeus.io.impl.nio.util.ByteBufferCreator;
import jeus.io.impl.nio.util.ByteBufferOutputStream;
import jeus.io.protocol.message.ContentWriter;
import jeus.util.ObjectInputStreamWithLoader;

public class NIOContentWriter extends ContentWriter {

    private ClassLoader classloader;

    public NIOContentWriter(){

    }

    public NIOContentWriter(ClassLoader classloader){
        this.classloader = classloader;
    }

    /**
     * Writes the magic marker and jumps to offset 8, leaving the length slot empty. It then adds
     * the header length and bytes if present, serializes the object, and finally patches the
     * length in.
     */
    public Object[] getBufferToBeWrite(Object toBeWrite, byte[] header) throws IOException {
        ByteBufferOutputStream bbis = new ByteBufferOutputStream(ByteBufferCreator.DEFAULT_BUFFER_SIZE);
        ByteBuffer byteBuffer = bbis.getByteBuffer();

        if(header == null) {
            byteBuffer.put(OBJECT_MAGIC_BYTE);
            byteBuffer.position(8);
        } else {
            byteBuffer.put(OBJECT_HEADER_MAGIC_BYTE);
            byteBuffer.position(8);
            // An empty non-null header is rejected here, while the byte-array overload treats it
            // as no header.
            if(header.length == 0) {
                throw new RuntimeException();
            } else {
                byteBuffer.putInt(header.length);
                byteBuffer.put(header);
            }


        }

		ObjectOutputStream oos = makeOutputStream(bbis);
		oos.writeObject(toBeWrite);
		oos.flush();

        // Re-read from the stream after serialization, so the length is patched into the buffer
        // that actually holds the data.
        byteBuffer = bbis.getByteBuffer();
        // For example, a position of 108 gives a body length of 100, counting the header fields
        // and the serialized bytes.
        byteBuffer.putInt(4, byteBuffer.position()-8);    // (position - 8) == Entire Body Size.
        byteBuffer.flip();

        return new ByteBuffer[]{byteBuffer};
    }

	public ObjectOutputStream makeOutputStream(OutputStream bbis) throws IOException {
		return new ObjectOutputStream(bbis);
	}

    public ObjectInputStream makeInputStream(InputStream is) throws IOException {
        return new ObjectInputStreamWithLoader(is, classloader);
    }

    /**
     * The caller must have written the payload after offset 8. flip sets the limit to the end of
     * the data and the position to 0, so the prefix is written in place; data written up to 58
     * gives a length of 50. A header is written from offset 8, so that space must also be
     * reserved.
     */
    public Object[] getBufferToBeWrite(ByteBuffer byteBuffer, byte[] header) throws IOException {
        byteBuffer.flip();
        if(header == null){
            byteBuffer.put(BYTE_MAGIC_BYTE);
            byteBuffer.putInt(byteBuffer.limit()-8); // there are 8 bytes for magic_bytes + length_info.
        } else {
            byteBuffer.put(BYTE_HEADER_MAGIC_BYTE);
            byteBuffer.putInt(byteBuffer.limit()-8);
            if(header.length > 0){
                byteBuffer.putInt(header.length);
                byteBuffer.put(header);
            }
        }

        // Rewinds to 0 so the whole frame, from the marker to the limit, is sent.
        byteBuffer.position(0);
        return new ByteBuffer[]{byteBuffer};
    }

    /**
     * The buffer is sized exactly: 8 prefix bytes plus length, plus 4 and header.length when a
     * header is present; length 100 with a 10-byte header gives 122.
     */
    public Object[] getBufferToBeWrite(byte[] bytes, int offset, int length, byte[] header) {
        ByteBufferOutputStream bbis;
        if(header == null || header.length == 0){
            bbis = new ByteBufferOutputStream(length + 8);
        } else {
            bbis = new ByteBufferOutputStream(length + 8 + 4 + header.length);
        }
        ByteBuffer byteBuffer = bbis.getByteBuffer();

        if(header == null || header.length == 0){
            byteBuffer.put(BYTE_MAGIC_BYTE);
            byteBuffer.putInt(length);
        } else {
            byteBuffer.put(BYTE_HEADER_MAGIC_BYTE);
            // The body length counts the header-length int, the header and the payload; with the
            // same numbers it is 114.
            byteBuffer.putInt(length + header.length + 4);
            if(header.length > 0){
                byteBuffer.putInt(header.length);
                bbis.write(header);
            }

        }

        bbis.write(bytes, offset, length);
        byteBuffer = bbis.getByteBuffer();
        byteBuffer.flip();

        return new ByteBuffer[]{byteBuffer};
    }
}
