/*
 * A Writer that gathers characters in a StringBuffer. Once the buffer's length passes bufferSize,
 * it swaps in a fresh buffer under bufferChangeLock and encodes the full one with charsetName onto
 * the stream, holding the stream's own monitor. Appends run outside the lock, and the volatile
 * field lets each thread see the latest swap. With bufferSize 0 each write is sent at once, and
 * write(String) skips the buffer entirely.
 */
package jeus.util;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;

/*
 * Buffers characters and writes them to the stream in the given charset.
 * This does not wrap java.io.OutputStreamWriter and is not meant for
 * general usage.
 */
public class JeusOutputStreamWriter extends Writer {

    private String charsetName;

    /**
     * Approx amount of words used to get return value. Used for padding to
     * reduce StringBuffer resizes which need to copy all previous data.
     */
    private static final int PADDING = 100;

    private int bufferSize;

    private volatile StringBuffer buffer;
    private final OutputStream output;
    private final Object bufferChangeLock = new Object();

    public JeusOutputStreamWriter(OutputStream out, String charsetName, int bufferSize) {
        // Passing the stream as the Writer lock makes it the same monitor that writeBuffer
        // synchronizes on.
        super(out);
        this.output = out;
        if (charsetName == null) {
            charsetName = JeusBootstrapPropertyValues.FILE_ENCODING;
        }
        this.charsetName = charsetName;

        this.bufferSize = bufferSize;
        buffer = new StringBuffer(bufferSize + PADDING);
    }

    public JeusOutputStreamWriter(OutputStream out) {
        this(out, null, 0);
    }

    public JeusOutputStreamWriter(OutputStream out, int size) {
        this(out, null, size);
    }

    public void flush() throws IOException {
        StringBuffer writeBuffer;
        // Swaps whatever length the buffer has, so flushing an empty buffer writes zero bytes.
        synchronized (bufferChangeLock) {
            writeBuffer = buffer;
            buffer = new StringBuffer(bufferSize + PADDING);
        }

        writeBuffer(writeBuffer);
    }

    public void write(int c) throws IOException {
        buffer.append((char) c);
        checkFlush();
    }

    private void checkFlush() {
        if (buffer.length() > bufferSize) {

            StringBuffer writeBuffer = null;
            synchronized (bufferChangeLock) {
                // Checked again inside the lock, so when two threads both saw a full buffer, only
                // one takes it; the other finds the fresh buffer and writes nothing.
                if (buffer.length() > bufferSize) {
                    writeBuffer = buffer;
                    buffer = new StringBuffer(bufferSize + PADDING);
                }
            }
            if (writeBuffer != null)
                writeBuffer(writeBuffer);
        }
    }

    private void writeBuffer(StringBuffer writeBuffer) {
        synchronized (output) {
            try {
                output.write(writeBuffer.toString().getBytes(charsetName));
            } catch (IOException e) {
                // writeBuffer declares no checked exception, so stream failures and an unknown
                // charsetName surface as RuntimeException.
                throw new RuntimeException(e);
            }
        }
    }

    public void write(char cbuf[], int off, int len) throws IOException {
        buffer.append(cbuf, off, len);
        checkFlush();
    }

    public void write(char cbuf[]) throws IOException {
        buffer.append(cbuf);
        checkFlush();
    }

    public void write(String str, int off, int len) throws IOException {
        // Goes through write(String), so with bufferSize 0 a substring is also sent directly; e.g.
        // off 2 and len 3 of abcdefg sends cde.
        write(str.substring(off, off + len));
    }

    public void write(String str) throws IOException {
        // On the direct path, an unknown charset or a stream failure propagates as IOException,
        // while a RuntimeException from the stream is dropped.
        if (bufferSize > 0) {
            buffer.append(str);
            checkFlush();
        } else {
            synchronized (output) {
                try {
                    output.write(str.getBytes(charsetName));
                } catch (RuntimeException re) {
                    // ignore
                }
            }
        }
    }

    public void close() throws IOException {
        // Buffered text is flushed first, once; later writes throw NullPointerException.
        if (buffer != null)
            flush();
        buffer = null;
        output.close();
    }
}
