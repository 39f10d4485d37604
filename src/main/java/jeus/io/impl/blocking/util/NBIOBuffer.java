/*
 * Fills a fixed-size array from an InputStream over as many calls as needed and tracks how many
 * bytes have arrived. blockRead reads into the unfilled tail and reports whether the array is
 * full. reset(int) allocates a fresh array for the next message, and free drops it, after which
 * reset(int) must run before reading again.
 */
package jeus.io.impl.blocking.util;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public class NBIOBuffer {
    private int totalSize;
    private byte[] buffer;
    private int current;
    private InputStream input;

    public NBIOBuffer(InputStream input, int totalSize) {
        this.totalSize = totalSize;
        buffer = new byte[totalSize];
        this.input = input;
    }

    public boolean blockRead() throws IOException {
        int size = input.read(buffer, current, totalSize - current);

        // End of stream throws rather than returning false.
        if (size == -1) {
            throw new EOFException();
        }

        current += size;
        return (current == totalSize);
    }

    public void reset() {
        current = 0;
    }

    public void reset(int totalSize) {
        buffer = new byte[totalSize];
        this.totalSize = totalSize;
        current = 0;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public byte[] getBytes() {
        return buffer;
    }

    public void free() {
        buffer = null;
    }

    public int position() {
        return current;
    }
}
