/*
 * Builds outgoing frames from three sources: a serialized object, a filled ByteBuffer, or a byte
 * range. Each frame is a magic marker, a length and, when a header is given, the header's length
 * and bytes, followed by the payload. The object and ByteBuffer paths write the length at offset 4
 * and subtract 8, so they assume a four-byte marker.
 */
package jeus.io.impl.blocking.protocol.message;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

import jeus.io.impl.blocking.util.ByteArrayOutputStream;
import jeus.io.protocol.message.ContentWriter;
import jeus.util.ByteArray;
import jeus.util.ByteUtil;
import jeus.util.ObjectInputStreamWithLoader;

public class BlockingContentWriter extends ContentWriter {
    private ClassLoader classloader;

    public BlockingContentWriter() {
    }

    public BlockingContentWriter(ClassLoader classloader) {
        this.classloader = classloader;
    }

    /**
     * Writes a zero placeholder length first and patches it at offset 4 after serializing. The
     * patched value counts everything after the 8-byte prefix, including the header fields.
     * Example: a 3-byte header and 50 serialized bytes give 8+4+3+50=65 bytes in total, so the
     * stored length is 57.
     */
    public Object[] getBufferToBeWrite(Object toBeWrite, byte[] header) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dis = new DataOutputStream(baos);

        if (header == null) {
            dis.write(OBJECT_MAGIC_BYTE);
            dis.writeInt(0);
        } else {
            dis.write(OBJECT_HEADER_MAGIC_BYTE);
            dis.writeInt(0);

            // A non-null but empty header throws here. The byte paths accept an empty header
            // instead.
            if (header.length == 0)
                throw new RuntimeException();

            dis.writeInt(header.length);
            dis.write(header);
        }

        ObjectOutputStream oos = makeOutputStream(baos);
        oos.writeObject(toBeWrite);
        oos.flush();

        byte[] contents = baos.toByteArray();
        ByteUtil.putInt(contents, 4, contents.length - 8);
        return new byte[][]{contents};
    }

    public ObjectOutputStream makeOutputStream(OutputStream bbis) throws IOException {
        return new ObjectOutputStream(bbis);
    }

    public ObjectInputStream makeInputStream(InputStream is) throws IOException {
        return new ObjectInputStreamWithLoader(is, classloader);
    }

    /**
     * flip moves the limit to the end of the written data, and the prefix is then written over the
     * buffer's first bytes. The caller must therefore leave 8 bytes free at the front, plus 4 and
     * the header's length when a header is present. The length stored is limit minus 8.
     */
    public Object[] getBufferToBeWrite(ByteBuffer byteBuffer, byte[] header) throws IOException {
        byteBuffer.flip();

        if (header == null) {
            byteBuffer.put(BYTE_MAGIC_BYTE);
            byteBuffer.putInt(byteBuffer.limit() - 8);
        } else {
            byteBuffer.put(BYTE_HEADER_MAGIC_BYTE);
            byteBuffer.putInt(byteBuffer.limit() - 8);

            if (header.length > 0) {
                byteBuffer.putInt(header.length);
                byteBuffer.put(header);
            }
        }

        byteBuffer.position(0);

        // Wraps the backing array from its offset for limit bytes, so the ByteBuffer must be
        // heap-backed.
        ByteArray content = new ByteArray(byteBuffer.array(), byteBuffer.arrayOffset(), byteBuffer.remaining());
        return new ByteArray[]{content};
    }

    /**
     * Returns the frame as separate arrays to be written in order, without joining them. The
     * payload is copied only when the range is not the whole array.
     */
    public Object[] getBufferToBeWrite(byte[] bytes, int offset, int length, byte[] header) {
        if (offset != 0 || bytes.length != length) {
            byte[] temp = new byte[length];
            System.arraycopy(bytes, offset, temp, 0, length);
            bytes = temp;
        }

        if (header == null) {
            return new byte[][]{BYTE_MAGIC_BYTE, ByteUtil.convertToByte(length), bytes};
        } else if (header.length == 0) {
            return new byte[][]{BYTE_HEADER_MAGIC_BYTE, ByteUtil.convertToByte(length), bytes};
        } else {
            // The length covers the payload, the 4 header-length bytes and the header. Example:
            // 100 payload bytes and a 6-byte header give 110.
            return new byte[][]{BYTE_HEADER_MAGIC_BYTE, ByteUtil.convertToByte(length + header.length + 4),
                    ByteUtil.convertToByte(header.length), header, bytes};
        }
    }
}
